/*
 * Maps playable items to the elements table with statements prepared once per DAO. The insert,
 * delete and update adapters and a shared DELETE are held as fields, every write runs in its own
 * transaction, and getPlayableItem reads one unexpired row. Insert and update bind the same 15
 * values through bindRow. Rows are keyed by idAsset and type together, so the same asset may be
 * stored once for each type.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.galnevex.common.domain.media.PlayerMediaType;
import com.galnevex.network.db.model.RPlayableItem;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Collections;
import java.util.List;

public final class PlayableItemDao_Impl implements PlayableItemDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an item whose idAsset and type already exist replaces the
   * whole row.
   */
  private final EntityInsertionAdapter<RPlayableItem> __insertionAdapterOfRPlayableItem;

  /**
   * Deletes by the composite key only; the item's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RPlayableItem> __deletionAdapterOfRPlayableItem;

  /**
   * Sets every column from the item and finds the row by that same idAsset and type, so the key
   * itself never changes; an item with no stored row updates nothing.
   */
  private final EntityDeletionOrUpdateAdapter<RPlayableItem> __updateAdapterOfRPlayableItem;

  /**
   * One DELETE FROM elements statement, reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The 15 columns of a row, as INSERT and UPDATE both bind them.
  private static void bindRow(SupportSQLiteStatement statement, RPlayableItem value) {
      // Positions 1 to 15 follow both the INSERT column list and the UPDATE SET list; moving a
      // position here without changing those lists writes values into the wrong columns.
      statement.bindString(1, value.getId());
      statement.bindString(2, value.getType());
      statement.bindString(3, value.getTitle());
      bindNullable(statement, 4, value.getToken());
      bindNullable(statement, 5, value.getUrl());
      statement.bindLong(6, value.getBookmarkPosition());
      // playerType is stored by its enum name, which getPlayableItem turns back with valueOf. A
      // stored name that matches no constant makes valueOf throw IllegalArgumentException.
      statement.bindString(7, value.getPlayerType().name());
      bindNullable(statement, 8, value.getChannelId());
      bindNullable(statement, 9, value.getAdBannerURL());
      // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
      statement.bindLong(10, value.getReloadItem() ? 1 : 0);
      statement.bindLong(11, value.getPinRequested() ? 1 : 0);
      bindNullable(statement, 12, value.getMediaUid());
      bindNullable(statement, 13, value.getVideoId());
      // expiresIn and ttl are separate columns; only ttl is compared in getPlayableItem.
      statement.bindLong(14, value.getExpiresIn());
      statement.bindLong(15, value.getTtl());
  }

  public PlayableItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRPlayableItem = new EntityInsertionAdapter<RPlayableItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `elements` (`idAsset`,`type`,`title`,`token`,`url`,`bookmarkPosition`,`playerType`,`channelId`,`adBannerURL`,`reloadItem`,`pinRequested`,`mediaUid`,`videoId`,`expiresIn`,`ttl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RPlayableItem value) {
        bindRow(statement, value);
      }
    };
    this.__deletionAdapterOfRPlayableItem = new EntityDeletionOrUpdateAdapter<RPlayableItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `elements` WHERE `idAsset` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RPlayableItem value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getType());
      }
    };
    this.__updateAdapterOfRPlayableItem = new EntityDeletionOrUpdateAdapter<RPlayableItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `elements` SET `idAsset` = ?,`type` = ?,`title` = ?,`token` = ?,`url` = ?,`bookmarkPosition` = ?,`playerType` = ?,`channelId` = ?,`adBannerURL` = ?,`reloadItem` = ?,`pinRequested` = ?,`mediaUid` = ?,`videoId` = ?,`expiresIn` = ?,`ttl` = ? WHERE `idAsset` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RPlayableItem value) {
        bindRow(statement, value);
        // Positions 16 and 17 fill the WHERE clause after bindRow's 15 SET values.
        statement.bindString(16, value.getId());
        statement.bindString(17, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM elements";
        return _query;
      }
    };
  }

  /**
   * Lets nullable columns receive SQL NULL rather than passing a null string to bindString.
   */
  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final RPlayableItem obj) {
    // Room's guard against calling this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRPlayableItem.insert(obj);
      // Marking success before endTransaction commits the write; if insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final RPlayableItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction, so a failure on any one rolls back the whole
      // batch; an empty array inserts nothing.
      __insertionAdapterOfRPlayableItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RPlayableItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for the item's key; no error is raised when no row matches.
      __deletionAdapterOfRPlayableItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RPlayableItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRPlayableItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally, so it is released
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public RPlayableItem getPlayableItem(final String id, final String type, final long timeToExpire) {
    // ttl > ? means a row whose ttl equals timeToExpire already counts as expired. With ttl 5000,
    // a timeToExpire of 4999 returns the row and 5000 returns null.
    final String _sql = "SELECT * FROM elements where idAsset = ? and type= ? and ttl > ? Limit 1";
    // The 3 is the number of bound arguments; the pooled query object goes back to the pool
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, id);
    _statement.bindString(2, type);
    _statement.bindLong(3, timeToExpire);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter, but a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "idAsset");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBookmarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkPosition");
      final int _cursorIndexOfPlayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "playerType");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAdBannerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "adBannerURL");
      final int _cursorIndexOfReloadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "reloadItem");
      final int _cursorIndexOfPinRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "pinRequested");
      final int _cursorIndexOfMediaUid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUid");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final RPlayableItem _result;
      // LIMIT 1 and moveToFirst give at most one item; when there is no row, or only an expired
      // one, the result is null.
      if (_cursor.moveToFirst()) {
        // The constructor takes 14 values without ttl, which is set afterwards from its own
        // column.
        _result = new RPlayableItem(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken),
            _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
            _cursor.getInt(_cursorIndexOfBookmarkPosition),
            PlayerMediaType.valueOf(_cursor.getString(_cursorIndexOfPlayerType)),
            _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId),
            _cursor.isNull(_cursorIndexOfAdBannerURL) ? null : _cursor.getString(_cursorIndexOfAdBannerURL),
            _cursor.getInt(_cursorIndexOfReloadItem) != 0,
            _cursor.getInt(_cursorIndexOfPinRequested) != 0,
            _cursor.isNull(_cursorIndexOfMediaUid) ? null : _cursor.getString(_cursorIndexOfMediaUid),
            _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId),
            _cursor.getLong(_cursorIndexOfExpiresIn));
        _result.setTtl(_cursor.getLong(_cursorIndexOfTtl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every value is bound and read by hand, so no Room type converter
   * is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
