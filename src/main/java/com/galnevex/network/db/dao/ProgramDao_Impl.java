/*
 * Implements ProgramDao on RowDao. Each query goes to RowDao.query with its arguments in
 * placeholder order, and READER builds an RProgram from each cursor row by deserializing the data
 * blob. values() supplies the column values in the order of the column list given to the
 * constructor, and RowDao's insert, delete and update statements bind them by that position.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.galnevex.common.domain.channel.Program;
import com.galnevex.network.db.converters.SerializableConverter;
import com.galnevex.network.db.model.RProgram;
import java.util.Collections;
import java.util.List;

/**
 * The `program` table: the columns the queries filter on, and the event serialized in `data`.
 */
public final class ProgramDao_Impl extends RowDao<RProgram> implements ProgramDao {
  /**
   * Holds no state, so one shared instance serves every query; columns are looked up by name, so
   * their order in the table does not matter.
   */
  private static final RowReader<RProgram> READER = new RowReader<RProgram>() {
    @Override
    public RProgram read(Cursor cursor) {
      Program program = SerializableConverter.fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("data")));
      // A row whose blob deserializes to null yields null, which RowDao.queryList drops, so that
      // row is left out of the results instead of raising an error.
      if (program == null) return null;
      return new RProgram(cursor.getString(cursor.getColumnIndexOrThrow("id")),
          cursor.getString(cursor.getColumnIndexOrThrow("channelId")),
          cursor.getLong(cursor.getColumnIndexOrThrow("start")),
          cursor.getLong(cursor.getColumnIndexOrThrow("end")), program);
    }
  };

  public ProgramDao_Impl(RoomDatabase __db) {
    // The keys id, channelId and start form the WHERE clause of delete and update, and the key
    // values come from the same object. An update that changes start therefore matches no row
    // unless one already has the new key.
    super(__db, "program", new String[] {"id", "channelId", "start", "end", "data"}, new String[] {"id", "channelId", "start"});
  }

  @Override
  Object[] values(RProgram value) {
    // The order must match the constructor's column array: id, channelId, start, end, then the
    // program serialized to bytes.
    return new Object[] {value.getId(), value.getChannelId(), value.getStart(), value.getEnd(),
        SerializableConverter.toBytes(value.getProgram())};
  }

  @Override
  public List<RProgram> getCurrentPrograms(final long start, final long end, final String channelId) {
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND start <= ? AND `end` > ? ORDER BY start", channelId, start, end);
  }

  @Override
  public List<RProgram> getProgramsByStartEndId(final long start, final long end, final String channelId) {
    // The arguments go in as channelId, end, start, so the range end bounds the event start and
    // the range start bounds the event end, unlike getCurrentPrograms.
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND start <= ? AND `end` > ? ORDER BY start", channelId, end, start);
  }

  @Override
  public List<RProgram> getProgramsByStartEndIdNoFlow(final long start, final long end, final String channelId) {
    // Delegates, so both methods return the same rows for the same arguments.
    return getProgramsByStartEndId(start, end, channelId);
  }

  @Override
  public List<RProgram> getProgramsByEndId(final long end, final String channelId) {
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND start <= ? ORDER BY start", channelId, end);
  }

  @Override
  public List<RProgram> getProgramsByStartId(final long start, final String channelId) {
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND `end` > ? ORDER BY start", channelId, start);
  }

  @Override
  public List<RProgram> getProgramsByStartEndIdWithLimit(final long start, final long end, final String channelId, final int limit, final boolean ascending) {
    // RowDao.acquire binds ascending as 1 or 0, which the CASE reads as true or false; limit is
    // bound as a long.
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND start <= ? AND `end` > ? ORDER BY CASE WHEN ? THEN start ELSE -start END LIMIT ?", channelId, end, start, ascending, limit);
  }

  @Override
  public List<RProgram> getProgramsByEndIdWithLimit(final long end, final String channelId, final int limit, final boolean ascending) {
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND start <= ? ORDER BY CASE WHEN ? THEN start ELSE -start END LIMIT ?", channelId, end, ascending, limit);
  }

  @Override
  public List<RProgram> getProgramsByStartIdWithLimit(final long start, final String channelId, final int limit, final boolean ascending) {
    return query(READER, "SELECT * FROM program WHERE channelId = ? AND `end` > ? ORDER BY CASE WHEN ? THEN start ELSE -start END LIMIT ?", channelId, start, ascending, limit);
  }

  @Override
  public RProgram getNextProgramByEndAndId(final long end, final String channelId) {
    // queryFirst gives null when no row matches.
    return queryFirst(READER, "SELECT * FROM program WHERE channelId = ? AND start >= ? ORDER BY start LIMIT 1", channelId, end);
  }

  @Override
  public void deleteAll() {
    // Runs in its own transaction through RowDao.execute and removes the events of every channel.
    execute("DELETE FROM program");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
