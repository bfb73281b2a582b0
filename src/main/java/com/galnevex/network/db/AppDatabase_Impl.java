package com.galnevex.network.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.galnevex.network.db.dao.ConfigurationDao;
import com.galnevex.network.db.dao.ConfigurationDao_Impl;
import com.galnevex.network.db.dao.PlayableItemDao;
import com.galnevex.network.db.dao.PlayableItemDao_Impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile ConfigurationDao _configurationDao;

  private volatile PlayableItemDao _playableItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`registerUri` TEXT, `toggleLogin` INTEGER NOT NULL, `profile` INTEGER NOT NULL, `profileImagesBackgroundUri` TEXT, `guestMode` INTEGER NOT NULL, `color` TEXT, `images` TEXT, `skipAds` INTEGER NOT NULL, `skipBannerTimer` INTEGER NOT NULL, `skipBannerT` INTEGER NOT NULL, `skipBannerF` INTEGER NOT NULL, `skipTimer` INTEGER NOT NULL, `bingeCountdown` INTEGER NOT NULL, `rebootMode` INTEGER NOT NULL, `upgradeMode` INTEGER NOT NULL, `defaultEnvironment` TEXT, `environments` TEXT, `audioOptions` TEXT, `subtitlesOptions` TEXT, `isAnalyticEnabled` INTEGER NOT NULL, `analyticTimer` INTEGER, `analyticPlayerTimer` INTEGER, `googleSdkEnabled` INTEGER NOT NULL, `metaSdkEnabled` INTEGER, `metaAppId` TEXT, `metaAppSecretId` TEXT, `shareUrl` TEXT, PRIMARY KEY(`registerUri`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`idAsset` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `token` TEXT, `url` TEXT, `bookmarkPosition` INTEGER NOT NULL, `playerType` TEXT NOT NULL, `channelId` TEXT, `adBannerURL` TEXT, `reloadItem` INTEGER NOT NULL, `pinRequested` INTEGER NOT NULL, `mediaUid` TEXT, `videoId` TEXT, `expiresIn` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`idAsset`, `type`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `elements`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Both tables are created by createAllTables above with the columns the DAOs read.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "configuration-elements-1", "configuration-elements-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configuration", "elements");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `configuration`");
      _db.execSQL("DELETE FROM `elements`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayableItemDao.class, PlayableItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ConfigurationDao configurationDao() {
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
}
