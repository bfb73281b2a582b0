/*
 * Stores the player's copy of each channel. A row keeps the channel's id, its dial number and the
 * row's own ttl as columns, with the channel itself as JSON, and rows are read back through the
 * channel reader.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.galnevex.network.db.model.RChannel;
import com.galnevex.network.db.model.RChannelPlayer;
import java.util.Collections;
import java.util.List;

/**
 * The `channel_player` table: the player's channels, each row's channel as JSON in `data`.
 */
public final class ChannelPlayerDao_Impl extends RowDao<RChannelPlayer> implements ChannelPlayerDao {
  private static final RowReader<RChannelPlayer> READER = new RowReader<RChannelPlayer>() {
    @Override
    public RChannelPlayer read(Cursor cursor) {
      // The JSON holds only the channel, so a row whose data is NULL yields null here too.
      RChannel channel = ChannelDao_Impl.READER.read(cursor);
      if (channel == null) return null;
      RChannelPlayer _item = new RChannelPlayer(channel);
      // ttl comes from the row's own column, not from the channel JSON, so a player row expires
      // independently of the channel it holds.
      _item.setTtl(cursor.getLong(cursor.getColumnIndexOrThrow("ttl")));
      return _item;
    }
  };

  public ChannelPlayerDao_Impl(RoomDatabase __db) {
    super(__db, "channel_player", new String[] {"id", "number", "ttl", "data"}, new String[] {"id"});
  }

  @Override
  Object[] values(RChannelPlayer value) {
    // number is copied from the channel so that ORDER BY number sorts the player list by dial.
    return new Object[] {value.getId(), value.getChannel().getNumber(), value.getTtl(), GSON.toJson(value.getChannel())};
  }

  @Override
  public List<RChannelPlayer> getChannelsForPlayer(final long timeToExpire) {
    return query(READER, "SELECT * FROM channel_player WHERE ttl > ? ORDER BY number", timeToExpire);
  }

  @Override
  public void deleteAll() {
    execute("DELETE FROM channel_player");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
