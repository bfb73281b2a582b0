/*
 * Implements SettingDao on RowDao. Each setting is stored as Gson JSON in data, next to the id,
 * name, isPublic and ttl columns that the queries filter on. Each setting read gets its items from
 * a SettingItemDao_Impl on the same database. The list query is wrapped in a Flow that Room
 * re-runs whenever either table changes.
 */
package com.galnevex.network.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import com.galnevex.network.db.model.RSetting;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * The `setting` table, each row as JSON in `data`; a setting is read with its rows of setting_item.
 */
public final class SettingDao_Impl extends RowDao<RSetting> implements SettingDao {
  private final SettingItemDao_Impl __settingItemDao;

  /**
   * An instance field rather than static because it uses __settingItemDao; it runs one extra query
   * for each setting row.
   */
  private final RowReader<RSetting> reader = new RowReader<RSetting>() {
    @Override
    public RSetting read(Cursor cursor) {
      String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
      if (data == null) return null;
      RSetting _item = GSON.fromJson(data, RSetting.class);
      // The items come from setting_item and replace whatever the JSON held for them.
      _item.setItems(__settingItemDao.getSettingItems(_item.getId()));
      return _item;
    }
  };

  public SettingDao_Impl(RoomDatabase __db) {
    super(__db, "setting", new String[] {"id", "name", "isPublic", "ttl", "data"}, new String[] {"id"});
    this.__settingItemDao = new SettingItemDao_Impl(__db);
  }

  @Override
  Object[] values(RSetting value) {
    return new Object[] {value.getId(), value.getName(), value.isPublic(), value.getTtl(), GSON.toJson(value)};
  }

  @Override
  public Flow<List<RSetting>> getSettingsAndItems(final int profile, final long timeToExpire) {
    // Room observes both tables, so saving an item alone also re-emits the settings list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"setting_item", "setting"}, new Callable<List<RSetting>>() {
      @Override
      public List<RSetting> call() {
        // The transaction makes the setting rows and the item queries run by reader see one state
        // of the database.
        __db.beginTransaction();
        try {
          // profile is bound as a long: 1 returns every row whose ttl is strictly greater than
          // timeToExpire, and any other value returns only those rows with isPublic 0. bindAll
          // stores isPublic as 1 or 0.
          List<RSetting> _result = queryList(acquire("SELECT * FROM setting WHERE ttl > ? AND (? = 1 OR isPublic = 0)", timeToExpire, profile), reader);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public RSetting getSettingItemsBySettingName(final String nameSetting) {
    return queryFirst(reader, "SELECT * FROM setting WHERE name = ? LIMIT 1", nameSetting);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
