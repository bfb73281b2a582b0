/*
 * Implements SettingItemDao on RowDao, storing each item as Gson JSON in data beside its id and
 * settingId. SettingDao_Impl uses it to attach items to each setting it reads.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.galnevex.network.db.model.RSettingItem;
import java.util.Collections;
import java.util.List;

/**
 * The `setting_item` table: the items of each setting, each row as JSON in `data`.
 */
public final class SettingItemDao_Impl extends RowDao<RSettingItem> implements SettingItemDao {
  static final RowReader<RSettingItem> READER = new RowReader<RSettingItem>() {
    @Override
    public RSettingItem read(Cursor cursor) {
      String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
      // A row with null data yields null, which queryList drops.
      return data == null ? null : GSON.fromJson(data, RSettingItem.class);
    }
  };

  public SettingItemDao_Impl(RoomDatabase __db) {
    // Delete and update match on both id and settingId.
    super(__db, "setting_item", new String[] {"id", "settingId", "data"}, new String[] {"id", "settingId"});
  }

  @Override
  Object[] values(RSettingItem value) {
    return new Object[] {value.getId(), value.getSettingId(), GSON.toJson(value)};
  }

  @Override
  public List<RSettingItem> getSettingItems(final String settingId) {
    return query(READER, "SELECT * FROM setting_item WHERE settingId = ?", settingId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
