/*
 * Implements RailsDao on RowDao. Each AssetResponse is stored as a serialized blob in the response
 * column next to its url and ttl, and READER deserializes it on read.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.galnevex.common.domain.asset.AssetResponse;
import com.galnevex.network.db.converters.SerializableConverter;
import com.galnevex.network.db.model.RRailModel;
import java.util.Collections;
import java.util.List;

/**
 * The `rails` table: a rail's assets by url, serialized in `response`.
 */
public final class RailsDao_Impl extends RowDao<RRailModel> implements RailsDao {
  private static final RowReader<RRailModel> READER = new RowReader<RRailModel>() {
    @Override
    public RRailModel read(Cursor cursor) {
      AssetResponse response = SerializableConverter.fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("response")));
      // RowDao.queryList drops rows whose blob gives null, so getRail can return an empty list
      // even when the url is stored.
      if (response == null) return null;
      return new RRailModel(cursor.getString(cursor.getColumnIndexOrThrow("url")), response,
          cursor.getLong(cursor.getColumnIndexOrThrow("ttl")));
    }
  };

  public RailsDao_Impl(RoomDatabase __db) {
    // url is the only key, so delete and update match on url alone.
    super(__db, "rails", new String[] {"url", "response", "ttl"}, new String[] {"url"});
  }

  @Override
  Object[] values(RRailModel value) {
    return new Object[] {value.getUrl(), SerializableConverter.toBytes(value.getResponse()), value.getTtl()};
  }

  @Override
  public List<RRailModel> getRail(final String url) {
    return query(READER, "SELECT * FROM rails WHERE url = ?", url);
  }

  @Override
  public void deleteExpired(final long currentTime) {
    // A row whose ttl equals currentTime is deleted too: with currentTime 500, ttl 500 is removed
    // and ttl 501 stays.
    execute("DELETE FROM rails WHERE ttl <= ?", currentTime);
  }

  @Override
  public void deleteAll() {
    execute("DELETE FROM rails");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
