/*
 * Stores each subscribed channel as two columns, channelId and name, and reads both back field by
 * field.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.galnevex.network.db.model.RChannelSubscribed;
import java.util.Collections;
import java.util.List;

/**
 * The `channel_subscribed` table: one row per channel the account is subscribed to.
 */
public final class ChannelSubscribedDao_Impl extends RowDao<RChannelSubscribed> implements ChannelSubscribedDao {
  private static final RowReader<RChannelSubscribed> READER = new RowReader<RChannelSubscribed>() {
    @Override
    public RChannelSubscribed read(Cursor cursor) {
      // name may be NULL and is then read as null; channelId is NOT NULL in the table, so it is
      // read directly.
      int name = cursor.getColumnIndexOrThrow("name");
      return new RChannelSubscribed(cursor.getString(cursor.getColumnIndexOrThrow("channelId")),
          cursor.isNull(name) ? null : cursor.getString(name));
    }
  };

  public ChannelSubscribedDao_Impl(RoomDatabase __db) {
    // The column array follows the order of values(), channelId first, and the second array names
    // channelId as the key.
    super(__db, "channel_subscribed", new String[] {"channelId", "name"}, new String[] {"channelId"});
  }

  @Override
  Object[] values(RChannelSubscribed value) {
    return new Object[] {value.getChannelId(), value.getName()};
  }

  @Override
  public List<RChannelSubscribed> getChannelsSubscribed() {
    // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them.
    return query(READER, "SELECT * FROM channel_subscribed");
  }

  @Override
  public void deleteAll() {
    execute("DELETE FROM channel_subscribed");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
