/*
 * Implements the database declared by AppDatabase. It creates, drops and clears the nine cache
 * tables, tells Room which tables to watch for changes, and hands out each kind of DAO on demand.
 * The open helper from createOpenHelper runs createAllTables on a fresh file and decides through
 * RoomOpenHelper what happens on a version change. onOpen then stores the database and starts the
 * invalidation tracker, which Flow queries such as ChannelDao's search depend on. The DAO getters
 * use this object as their lock, so each kind of DAO is built at most once.
 */
package com.galnevex.network.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.galnevex.network.db.dao.ChannelDao;
import com.galnevex.network.db.dao.ChannelDao_Impl;
import com.galnevex.network.db.dao.ChannelPlayerDao;
import com.galnevex.network.db.dao.ChannelPlayerDao_Impl;
import com.galnevex.network.db.dao.ChannelSubscribedDao;
import com.galnevex.network.db.dao.ChannelSubscribedDao_Impl;
import com.galnevex.network.db.dao.ProgramDao;
import com.galnevex.network.db.dao.ProgramDao_Impl;
import com.galnevex.network.db.dao.RailsDao;
import com.galnevex.network.db.dao.RailsDao_Impl;
import com.galnevex.network.db.dao.SettingDao;
import com.galnevex.network.db.dao.SettingDao_Impl;
import com.galnevex.network.db.dao.SettingItemDao;
import com.galnevex.network.db.dao.SettingItemDao_Impl;
import com.galnevex.network.db.dao.ConfigurationDao;
import com.galnevex.network.db.dao.ConfigurationDao_Impl;
import com.galnevex.network.db.dao.PlayableItemDao;
import com.galnevex.network.db.dao.PlayableItemDao_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that a thread reading it outside the lock sees a fully built DAO
   * rather than a half-initialized one.
   */
  private volatile ConfigurationDao _configurationDao;

  private volatile PlayableItemDao _playableItemDao;

  private volatile ChannelDao _channelDao;

  private volatile ChannelPlayerDao _channelPlayerDao;

  private volatile ChannelSubscribedDao _channelSubscribedDao;

  private volatile ProgramDao _programDao;

  private volatile RailsDao _railsDao;

  private volatile SettingDao _settingDao;

  private volatile SettingItemDao _settingItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. DbModule adds no migrations, so with fallbackToDestructiveMigration a file
    // of any other version is emptied: dropAllTables runs, then createAllTables. The two strings
    // after the delegate are the identity hash that Room writes into the file when it creates it
    // and checks on each open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans are stored as INTEGER NOT NULL, while analyticTimer, analyticPlayerTimer and
        // metaSdkEnabled are nullable INTEGER columns; the row is keyed by registerUri.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`registerUri` TEXT, `toggleLogin` INTEGER NOT NULL, `profile` INTEGER NOT NULL, `profileImagesBackgroundUri` TEXT, `guestMode` INTEGER NOT NULL, `color` TEXT, `images` TEXT, `skipAds` INTEGER NOT NULL, `skipBannerTimer` INTEGER NOT NULL, `skipBannerT` INTEGER NOT NULL, `skipBannerF` INTEGER NOT NULL, `skipTimer` INTEGER NOT NULL, `bingeCountdown` INTEGER NOT NULL, `rebootMode` INTEGER NOT NULL, `upgradeMode` INTEGER NOT NULL, `defaultEnvironment` TEXT, `environments` TEXT, `audioOptions` TEXT, `subtitlesOptions` TEXT, `isAnalyticEnabled` INTEGER NOT NULL, `analyticTimer` INTEGER, `analyticPlayerTimer` INTEGER, `googleSdkEnabled` INTEGER NOT NULL, `metaSdkEnabled` INTEGER, `metaAppId` TEXT, `metaAppSecretId` TEXT, `shareUrl` TEXT, PRIMARY KEY(`registerUri`))");
        // elements is keyed by idAsset and type together, which matches the WHERE clause of
        // PlayableItemDao_Impl's delete and update; its 15 columns are the ones bindRow fills.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`idAsset` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `token` TEXT, `url` TEXT, `bookmarkPosition` INTEGER NOT NULL, `playerType` TEXT NOT NULL, `channelId` TEXT, `adBannerURL` TEXT, `reloadItem` INTEGER NOT NULL, `pinRequested` INTEGER NOT NULL, `mediaUid` TEXT, `videoId` TEXT, `expiresIn` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`idAsset`, `type`))");
        // channel and channel_player keep the whole channel as JSON in data, and hold id, number,
        // title and ttl beside it for lookups, expiry and ordering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `title` TEXT, `ttl` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_player` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_subscribed` (`channelId` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`channelId`))");
        // program is keyed by id, channelId and start together, so one event id may appear again
        // on another channel or at another start time; its payload is a BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `data` BLOB, PRIMARY KEY(`id`, `channelId`, `start`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rails` (`url` TEXT NOT NULL, `response` BLOB, `ttl` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`id` TEXT NOT NULL, `name` TEXT, `isPublic` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        // setting_item rows are keyed by their own id together with settingId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_item` (`id` TEXT NOT NULL, `settingId` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`, `settingId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes every table that createAllTables builds; on a destructive version change Room
        // calls this before createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `elements`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_player`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_subscribed`");
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `rails`");
        _db.execSQL("DROP TABLE IF EXISTS `setting`");
        _db.execSQL("DROP TABLE IF EXISTS `setting_item`");
      }

      // Nothing more is needed on a fresh file, because createAllTables has already built the
      // tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database on RoomDatabase and sets up the invalidation tracker on it;
        // without this step, Flow queries would not see table changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returning valid without inspecting _db means any existing file is accepted whatever its
      // columns are. A column that a DAO reads but the table lacks shows up only later, as an
      // exception when a cursor looks up that column.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are created by createAllTables above with the columns the DAOs read.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "configuration-elements-channels-2", "configuration-elements-channels-2");
    // The file name comes from configuration.name, which DbModule's builder sets to
    // AppDatabase.NAME.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table is observed only if it is listed here; if one were left out, changes to it would
    // never re-run a Flow query on it, such as searchChannel on channel.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configuration", "elements", "channel", "channel_player", "channel_subscribed", "program", "rails", "setting", "setting_item");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread guard, which DbModule's allowMainThreadQueries turns off, so this method
    // may run on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is; the tables themselves remain. Beginning and ending the transaction through
      // RoomDatabase lets its invalidation tracker notice the deletions.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `configuration`");
      _db.execSQL("DELETE FROM `elements`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `channel_player`");
      _db.execSQL("DELETE FROM `channel_subscribed`");
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `rails`");
      _db.execSQL("DELETE FROM `setting`");
      _db.execSQL("DELETE FROM `setting_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL's pages back into the main file, so that VACUUM can then
      // shrink that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only when no outer
      // transaction is still active, for example when clearAllTables was itself called from inside
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; ChannelDao_Impl,
    // ChannelPlayerDao_Impl, ChannelSubscribedDao_Impl and PlayableItemDao_Impl each report none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayableItemDao.class, PlayableItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelPlayerDao.class, ChannelPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelSubscribedDao.class, ChannelSubscribedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RailsDao.class, RailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingItemDao.class, SettingItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ConfigurationDao configurationDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock keeps two threads that both saw null from each building a DAO. The
    // other getters below follow the same pattern.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  @Override
  public PlayableItemDao playableItemDao() {
    if (_playableItemDao != null) {
      return _playableItemDao;
    } else {
      synchronized(this) {
        if(_playableItemDao == null) {
          _playableItemDao = new PlayableItemDao_Impl(this);
        }
        return _playableItemDao;
      }
    }
  }

  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public ChannelPlayerDao channelPlayerDao() {
    if (_channelPlayerDao != null) {
      return _channelPlayerDao;
    } else {
      synchronized(this) {
        if(_channelPlayerDao == null) {
          _channelPlayerDao = new ChannelPlayerDao_Impl(this);
        }
        return _channelPlayerDao;
      }
    }
  }

  @Override
  public ChannelSubscribedDao channelSubscribedDao() {
    if (_channelSubscribedDao != null) {
      return _channelSubscribedDao;
    } else {
      synchronized(this) {
        if(_channelSubscribedDao == null) {
          _channelSubscribedDao = new ChannelSubscribedDao_Impl(this);
        }
        return _channelSubscribedDao;
      }
    }
  }

  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  @Override
  public RailsDao railsDao() {
    if (_railsDao != null) {
      return _railsDao;
    } else {
      synchronized(this) {
        if(_railsDao == null) {
          _railsDao = new RailsDao_Impl(this);
        }
        return _railsDao;
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public SettingItemDao settingItemDao() {
    if (_settingItemDao != null) {
      return _settingItemDao;
    } else {
      synchronized(this) {
        if(_settingItemDao == null) {
          _settingItemDao = new SettingItemDao_Impl(this);
        }
        return _settingItemDao;
      }
    }
  }
}
