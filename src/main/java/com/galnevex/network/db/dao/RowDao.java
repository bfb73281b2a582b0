/*
 * Gives every DAO of the package its write methods and query helpers. A subclass passes its table,
 * column and key names to the constructor, which builds INSERT, DELETE and UPDATE statements from
 * them, and it supplies values() and a RowReader. Writes bind values() by position against those
 * statements. query, queryFirst and execute bind their arguments to hand-written SQL on the same
 * database.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The part that Room writes the same way in every DAO implementation: the insert, delete and
 * update adapters run in a transaction, queries read their rows through a cursor.
 */
abstract class RowDao<T> implements BaseDao<T> {
  /**
   * Returning null skips the row, since queryList adds only non-null results.
   */
  interface RowReader<T> {
    T read(Cursor cursor);
  }

  /**
   * One Gson instance shared by the subclasses that store rows as JSON.
   */
  static final Gson GSON = new Gson();

  protected final RoomDatabase __db;

  private final EntityInsertionAdapter<T> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<T> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<T> __updateAdapter;

  /**
   * Builds the SQL fragments once. For columns id and name with key id, names is `id`,`name`,
   * marks is ?,?, sets is `id` = ?,`name` = ? and where is `id` = ?.
   */
  RowDao(RoomDatabase __db, final String table, final String[] columns, final String[] keys) {
    this.__db = __db;
    final StringBuilder names = new StringBuilder();
    final StringBuilder marks = new StringBuilder();
    final StringBuilder sets = new StringBuilder();
    for (int i = 0; i < columns.length; i++) {
      String sep = i == 0 ? "" : ",";
      names.append(sep).append('`').append(columns[i]).append('`');
      marks.append(sep).append('?');
      sets.append(sep).append('`').append(columns[i]).append("` = ?");
    }
    final StringBuilder where = new StringBuilder();
    for (int i = 0; i < keys.length; i++) {
      where.append(i == 0 ? "" : " AND ").append('`').append(keys[i]).append("` = ?");
    }
    // Maps each key to its position among the columns so the key values can be picked out of
    // values(). For columns id, channelId, start, end, data and keys id, channelId, start this
    // gives 0, 1, 2. A key not found among the columns keeps the default index 0.
    final int[] keyIndexes = new int[keys.length];
    for (int k = 0; k < keys.length; k++) {
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].equals(keys[k])) keyIndexes[k] = i;
      }
    }
    this.__insertionAdapter = new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert overwrite a row that conflicts on a uniqueness constraint
        // instead of failing.
        return "INSERT OR REPLACE INTO `" + table + "` (" + names + ") VALUES (" + marks + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T value) {
        bindAll(statement, values(value), 0);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `" + table + "` WHERE " + where;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T value) {
        // Binds only the key values, in key order, to match the placeholders of where.
        Object[] all = values(value);
        Object[] key = new Object[keyIndexes.length];
        for (int k = 0; k < keyIndexes.length; k++) key[k] = all[keyIndexes[k]];
        bindAll(statement, key, 0);
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `" + table + "` SET " + sets + " WHERE " + where;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T value) {
        // SET takes placeholders 1 to n for the n columns and WHERE follows, so the keys are bound
        // from offset n. With five columns and key id, id is bound at 1 and again at 6.
        Object[] all = values(value);
        bindAll(statement, all, 0);
        Object[] key = new Object[keyIndexes.length];
        for (int k = 0; k < keyIndexes.length; k++) key[k] = all[keyIndexes[k]];
        bindAll(statement, key, all.length);
      }
    };
  }

  /** The row's column values, in the order of the columns given to the constructor. */
  abstract Object[] values(T value);

  /**
   * Binds to 1-based positions that start after offset. byte[] is tested before Number, and
   * booleans become 1 or 0. Any Number goes through longValue, so a fraction is truncated;
   * anything else is bound as its toString.
   */
  static void bindAll(SupportSQLiteStatement statement, Object[] values, int offset) {
    for (int i = 0; i < values.length; i++) {
      Object value = values[i];
      int index = offset + i + 1;
      if (value == null) {
        statement.bindNull(index);
      } else if (value instanceof byte[]) {
        statement.bindBlob(index, (byte[]) value);
      } else if (value instanceof Boolean) {
        statement.bindLong(index, ((Boolean) value) ? 1 : 0);
      } else if (value instanceof Number) {
        statement.bindLong(index, ((Number) value).longValue());
      } else {
        statement.bindString(index, value.toString());
      }
    }
  }

  /**
   * Acquires a pooled query and binds its arguments from position 1 by the same rules as bindAll,
   * but without the byte[] case. The caller must release the query, which queryList does.
   */
  static RoomSQLiteQuery acquire(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      Object value = args[i];
      if (value == null) {
        _statement.bindNull(i + 1);
      } else if (value instanceof Boolean) {
        _statement.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
      } else if (value instanceof Number) {
        _statement.bindLong(i + 1, ((Number) value).longValue());
      } else {
        _statement.bindString(i + 1, value.toString());
      }
    }
    return _statement;
  }

  /**
   * The cursor is closed and the statement released in finally, so both are freed even when a
   * reader throws.
   */
  List<T> queryList(RoomSQLiteQuery _statement, RowReader<T> reader) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        T item = reader.read(_cursor);
        if (item != null) _result.add(item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  List<T> query(RowReader<T> reader, String sql, Object... args) {
    // Room rejects a blocking call made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    return queryList(acquire(sql, args), reader);
  }

  /**
   * Reads every matching row and returns the first non-null one, or null when there is none.
   */
  T queryFirst(RowReader<T> reader, String sql, Object... args) {
    List<T> rows = query(reader, sql, args);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Compiles, binds and runs the statement inside its own transaction. An IOException from closing
   * the statement is swallowed after the transaction has ended.
   */
  void execute(final String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    bindAll(_stmt, args, 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insert(final T obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      // Marking success before endTransaction commits the write; an exception skips that step, so
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final T... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final T obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final T obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of updated rows is discarded; an object whose key matches no row changes
      // nothing.
      __updateAdapter.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
