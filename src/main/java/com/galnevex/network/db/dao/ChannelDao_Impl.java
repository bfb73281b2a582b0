/*
 * Implements the channel queries. Each channel is written as its id, number, title and ttl plus a
 * JSON copy, and every read rebuilds the channel from that JSON alone.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import com.galnevex.network.db.model.RChannel;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * The `channel` table: the columns the queries read, and the whole row as JSON in `data`.
 */
public final class ChannelDao_Impl extends RowDao<RChannel> implements ChannelDao {
  /**
   * ChannelPlayerDao_Impl uses this reader too, because its rows carry the same data column.
   */
  static final RowReader<RChannel> READER = new RowReader<RChannel>() {
    @Override
    public RChannel read(Cursor cursor) {
      String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
      // A NULL data column yields null; the id, number, title and ttl columns serve only for
      // filtering and sorting.
      return data == null ? null : GSON.fromJson(data, RChannel.class);
    }
  };

  public ChannelDao_Impl(RoomDatabase __db) {
    // The first array follows the order of values(), and id is the key column.
    super(__db, "channel", new String[] {"id", "number", "title", "ttl", "data"}, new String[] {"id"});
  }

  @Override
  Object[] values(RChannel value) {
    return new Object[] {value.getId(), value.getNumber(), value.getTitle(), value.getTtl(), GSON.toJson(value)};
  }

  @Override
  public RChannel findChannelById(final String id) {
    return queryFirst(READER, "SELECT * FROM channel WHERE id = ? LIMIT 1", id);
  }

  @Override
  public List<RChannel> getChannels(final long timeToExpire) {
    return query(READER, "SELECT * FROM channel WHERE ttl > ? ORDER BY number", timeToExpire);
  }

  @Override
  public RChannel findChannelByDial(final int dial) {
    return queryFirst(READER, "SELECT * FROM channel WHERE number = ? LIMIT 1", dial);
  }

  @Override
  public Flow<List<RChannel>> searchChannel(final String searchValue) {
    // createFlow watches the channel table through the invalidation tracker and runs the search
    // again after each change; false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel"}, new Callable<List<RChannel>>() {
      @Override
      public List<RChannel> call() {
        return queryList(acquire("SELECT * FROM channel WHERE title LIKE '%' || ? || '%' ORDER BY number", searchValue), READER);
      }
    });
  }

  @Override
  public void deleteAll() {
    execute("DELETE FROM channel");
  }

  /**
   * No Room type converters are needed, because the JSON is written and parsed here with GSON.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
