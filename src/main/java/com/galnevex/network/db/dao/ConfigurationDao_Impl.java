/*
 * Stores and loads app configuration rows in the SQLite table `configuration` through Room,
 * mapping each RConfiguration field to one of 27 columns. The constructor builds four reusable
 * statements: insert-or-replace, delete by registerUri, update by registerUri, and delete-all.
 * Each write method wraps its statement in a transaction that commits only if the statement
 * returns without throwing. getConfigurationDao reads every row back, turning 1/0 integers into
 * booleans and handing list and option columns to the two converters. The insert and update
 * binders and the read loop all depend on the same column order and the same converters, so a
 * field change must be made in all three.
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

import com.galnevex.network.db.converters.PlaybackOptionsConverter;
import com.galnevex.network.db.converters.ResourceListConverter;
import com.galnevex.network.db.model.RConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigurationDao_Impl implements ConfigurationDao {
   /**
    * Database every adapter and query runs against; it also owns the transactions opened by the
    * write methods.
    */
   private final RoomDatabase __db;
   
   /**
    * Binds one RConfiguration into the INSERT OR REPLACE statement; Room reuses the compiled
    * statement across calls.
    */
   private final EntityInsertionAdapter<RConfiguration> __insertionAdapterOfRConfiguration;
   
   /**
    * Turns the color, images and environments lists to and from a single text column; one instance
    * serves writes and reads alike.
    */
   private final ResourceListConverter __resourceListConverter = new ResourceListConverter();
   
   /**
    * Turns the audio and subtitle option values to and from text; shared by both binders and by
    * the read loop.
    */
   private final PlaybackOptionsConverter __playbackOptionsConverter = new PlaybackOptionsConverter();
   
   /**
    * Runs the delete-by-registerUri statement; only the registerUri of the passed object is bound.
    */
   private final EntityDeletionOrUpdateAdapter<RConfiguration> __deletionAdapterOfRConfiguration;
   
   /**
    * Runs the full-row UPDATE keyed by registerUri, binding 28 parameters per call.
    */
   private final EntityDeletionOrUpdateAdapter<RConfiguration> __updateAdapterOfRConfiguration;
   
   /**
    * Holds the parameterless "DELETE FROM configuration" statement, acquired and released around
    * each nukeTable call.
    */
   private final SharedSQLiteStatement __preparedStmtOfNukeTable;
   
   /**
    * Builds all adapters eagerly, so the SQL strings and bind order below are fixed for the
    * lifetime of the DAO.
    */
   public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRConfiguration = new EntityInsertionAdapter<RConfiguration>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key replace it instead of
        // failing, so inserting the same configuration twice leaves one row. The 27 placeholders
        // are filled by position in bind below, so this column list and those indices must stay in
        // step.
        return "INSERT OR REPLACE INTO `configuration` (`registerUri`,`toggleLogin`,`profile`,`profileImagesBackgroundUri`,`guestMode`,`color`,`images`,`skipAds`,`skipBannerTimer`,`skipBannerT`,`skipBannerF`,`skipTimer`,`bingeCountdown`,`rebootMode`,`upgradeMode`,`defaultEnvironment`,`environments`,`audioOptions`,`subtitlesOptions`,`isAnalyticEnabled`,`analyticTimer`,`analyticPlayerTimer`,`googleSdkEnabled`,`metaSdkEnabled`,`metaAppId`,`metaAppSecretId`,`shareUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      // Fills placeholders 1 to 27 in the exact order of the column list; a nullable reference
      // becomes SQL NULL, and every primitive boolean becomes 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement statement, RConfiguration value) {
        // A null registerUri is stored as SQL NULL and not as the text "null".
        if (value.getRegisterUri() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRegisterUri());
        }
        // Primitive booleans cannot be null, so they are always written as 1 for true and 0 for
        // false, never NULL.
        final int _tmpToggleLogin;
        _tmpToggleLogin = value.getToggleLogin() ? 1 : 0;
        statement.bindLong(2, _tmpToggleLogin);
        final int _tmpProfile;
        _tmpProfile = value.getProfile() ? 1 : 0;
        statement.bindLong(3, _tmpProfile);
        if (value.getProfileImagesBackgroundUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImagesBackgroundUri());
        }
        final int _tmpGuestMode;
        _tmpGuestMode = value.getGuestMode() ? 1 : 0;
        statement.bindLong(5, _tmpGuestMode);
        // The converter output is checked, not the list itself, so a list that the converter maps
        // to null is stored as NULL.
        final String _tmpColor = __resourceListConverter.fromResourceList(value.getColor());
        if (_tmpColor == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpColor);
        }
        final String _tmpImages = __resourceListConverter.fromResourceList(value.getImages());
        if (_tmpImages == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpImages);
        }
        final int _tmpSkipAds;
        _tmpSkipAds = value.getSkipAds() ? 1 : 0;
        statement.bindLong(8, _tmpSkipAds);
        // Slots 9 to 13 hold primitive ints widened to long, so they are never NULL.
        statement.bindLong(9, value.getSkipBannerTimer());
        statement.bindLong(10, value.getSkipBannerT());
        statement.bindLong(11, value.getSkipBannerF());
        statement.bindLong(12, value.getSkipTimer());
        statement.bindLong(13, value.getBingeCountdown());
        final int _tmpRebootMode;
        _tmpRebootMode = value.getRebootMode() ? 1 : 0;
        statement.bindLong(14, _tmpRebootMode);
        final int _tmpUpgradeMode;
        _tmpUpgradeMode = value.getUpgradeMode() ? 1 : 0;
        statement.bindLong(15, _tmpUpgradeMode);
        if (value.getDefaultEnvironment() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDefaultEnvironment());
        }
        final String _tmpEnvironments = __resourceListConverter.fromResourceList(value.getEnvironments());
        if (_tmpEnvironments == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpEnvironments);
        }
        // Audio and subtitle options go through the playback converter rather than the
        // resource-list one; swapping them would write text the read loop cannot turn back.
        final String _tmpAudioOptions = __playbackOptionsConverter.fromPlaybackOptions(value.getAudioOptions());
        if (_tmpAudioOptions == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpAudioOptions);
        }
        final String _tmpSubtitlesOptions = __playbackOptionsConverter.fromPlaybackOptions(value.getSubtitlesOptions());
        if (_tmpSubtitlesOptions == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpSubtitlesOptions);
        }
        final int _tmpIsAnalyticEnabled;
        _tmpIsAnalyticEnabled = value.isAnalyticEnabled() ? 1 : 0;
        statement.bindLong(20, _tmpIsAnalyticEnabled);
        // analyticTimer is a boxed Long, so it is tested for null first; calling bindLong on a
        // null value would throw on unboxing.
        if (value.getAnalyticTimer() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getAnalyticTimer());
        }
        if (value.getAnalyticPlayerTimer() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getAnalyticPlayerTimer());
        }
        final int _tmpGoogleSdkEnabled;
        _tmpGoogleSdkEnabled = value.getGoogleSdkEnabled() ? 1 : 0;
        statement.bindLong(23, _tmpGoogleSdkEnabled);
        // metaSdkEnabled is a boxed Boolean with three states: null is stored as NULL, true as 1
        // and false as 0, so "unknown" stays distinct from "off".
        final Integer _tmpMetaSdkEnabled;
        if (value.getMetaSdkEnabled() == null) {
          _tmpMetaSdkEnabled = null;
        } else {
          _tmpMetaSdkEnabled = value.getMetaSdkEnabled() ? 1 : 0;
        }
        // Slots 25 to 27 that follow are nullable strings bound the same way as registerUri.
        if (_tmpMetaSdkEnabled == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmpMetaSdkEnabled);
        }
        if (value.getMetaAppId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getMetaAppId());
        }
        if (value.getMetaAppSecretId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMetaAppSecretId());
        }
        if (value.getShareUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getShareUrl());
        }
      }
    };
    // Deletes are matched only on registerUri; no other field of the passed object is read.
    this.__deletionAdapterOfRConfiguration = new EntityDeletionOrUpdateAdapter<RConfiguration>(__db) {
      @Override
      public String createQuery() {
        // If registerUri is null it binds NULL, and in SQL "= NULL" is never true, so such an
        // object deletes no row.
        return "DELETE FROM `configuration` WHERE `registerUri` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, RConfiguration value) {
        // Placeholder 1 here is the WHERE value, not a column being written.
        if (value.getRegisterUri() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRegisterUri());
        }
      }
    };
    // Rewrites every column of the row whose registerUri equals the object's registerUri.
    this.__updateAdapterOfRConfiguration = new EntityDeletionOrUpdateAdapter<RConfiguration>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and raises an error, which
        // reaches update() and rolls back its transaction. Because registerUri is both set and
        // matched, the key keeps its value; a null registerUri matches no row.
        return "UPDATE OR ABORT `configuration` SET `registerUri` = ?,`toggleLogin` = ?,`profile` = ?,`profileImagesBackgroundUri` = ?,`guestMode` = ?,`color` = ?,`images` = ?,`skipAds` = ?,`skipBannerTimer` = ?,`skipBannerT` = ?,`skipBannerF` = ?,`skipTimer` = ?,`bingeCountdown` = ?,`rebootMode` = ?,`upgradeMode` = ?,`defaultEnvironment` = ?,`environments` = ?,`audioOptions` = ?,`subtitlesOptions` = ?,`isAnalyticEnabled` = ?,`analyticTimer` = ?,`analyticPlayerTimer` = ?,`googleSdkEnabled` = ?,`metaSdkEnabled` = ?,`metaAppId` = ?,`metaAppSecretId` = ?,`shareUrl` = ? WHERE `registerUri` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement statement, RConfiguration value) {
        // Slots 1 to 27 repeat the insert binder exactly, then slot 28 binds the WHERE key.
        if (value.getRegisterUri() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRegisterUri());
        }
        final int _tmpToggleLogin;
        _tmpToggleLogin = value.getToggleLogin() ? 1 : 0;
        statement.bindLong(2, _tmpToggleLogin);
        final int _tmpProfile;
        _tmpProfile = value.getProfile() ? 1 : 0;
        statement.bindLong(3, _tmpProfile);
        if (value.getProfileImagesBackgroundUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfileImagesBackgroundUri());
        }
        final int _tmpGuestMode;
        _tmpGuestMode = value.getGuestMode() ? 1 : 0;
        statement.bindLong(5, _tmpGuestMode);
        final String _tmpColor = __resourceListConverter.fromResourceList(value.getColor());
        if (_tmpColor == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpColor);
        }
        final String _tmpImages = __resourceListConverter.fromResourceList(value.getImages());
        if (_tmpImages == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpImages);
        }
        final int _tmpSkipAds;
        _tmpSkipAds = value.getSkipAds() ? 1 : 0;
        statement.bindLong(8, _tmpSkipAds);
        statement.bindLong(9, value.getSkipBannerTimer());
        statement.bindLong(10, value.getSkipBannerT());
        statement.bindLong(11, value.getSkipBannerF());
        statement.bindLong(12, value.getSkipTimer());
        statement.bindLong(13, value.getBingeCountdown());
        final int _tmpRebootMode;
        _tmpRebootMode = value.getRebootMode() ? 1 : 0;
        statement.bindLong(14, _tmpRebootMode);
        final int _tmpUpgradeMode;
        _tmpUpgradeMode = value.getUpgradeMode() ? 1 : 0;
        statement.bindLong(15, _tmpUpgradeMode);
        if (value.getDefaultEnvironment() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDefaultEnvironment());
        }
        final String _tmpEnvironments = __resourceListConverter.fromResourceList(value.getEnvironments());
        if (_tmpEnvironments == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpEnvironments);
        }
        final String _tmpAudioOptions = __playbackOptionsConverter.fromPlaybackOptions(value.getAudioOptions());
        if (_tmpAudioOptions == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpAudioOptions);
        }
        final String _tmpSubtitlesOptions = __playbackOptionsConverter.fromPlaybackOptions(value.getSubtitlesOptions());
        if (_tmpSubtitlesOptions == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpSubtitlesOptions);
        }
        final int _tmpIsAnalyticEnabled;
        _tmpIsAnalyticEnabled = value.isAnalyticEnabled() ? 1 : 0;
        statement.bindLong(20, _tmpIsAnalyticEnabled);
        if (value.getAnalyticTimer() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getAnalyticTimer());
        }
        if (value.getAnalyticPlayerTimer() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getAnalyticPlayerTimer());
        }
        final int _tmpGoogleSdkEnabled;
        _tmpGoogleSdkEnabled = value.getGoogleSdkEnabled() ? 1 : 0;
        statement.bindLong(23, _tmpGoogleSdkEnabled);
        final Integer _tmpMetaSdkEnabled;
        if (value.getMetaSdkEnabled() == null) {
          _tmpMetaSdkEnabled = null;
        } else {
          _tmpMetaSdkEnabled = value.getMetaSdkEnabled() ? 1 : 0;
        }
        if (_tmpMetaSdkEnabled == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmpMetaSdkEnabled);
        }
        if (value.getMetaAppId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getMetaAppId());
        }
        if (value.getMetaAppSecretId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMetaAppSecretId());
        }
        if (value.getShareUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getShareUrl());
        }
        // Placeholder 28 is the registerUri in the WHERE clause; it is read from the same object,
        // so the row is found by its current key.
        if (value.getRegisterUri() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getRegisterUri());
        }
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement for reuse; callers must acquire it and
    // then release it.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        String _query = "DELETE FROM configuration";
        return _query;
      }
    };
  }
  
  /**
   * Writes one row; a row with a colliding key is replaced because of the INSERT OR REPLACE
   * statement.
   */
  @Override
  public void insert(final RConfiguration obj) {
    // Fails fast when called from inside a suspending transaction, where this blocking call could
    // conflict with that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; on an exception
    // endTransaction rolls the write back.
    try {
      __insertionAdapterOfRConfiguration.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  /**
   * Writes all given rows inside one transaction, so either every row is stored or none are. An
   * empty array runs no insert and commits an empty transaction.
   */
  @Override
  public void insertAll(final RConfiguration... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array overload of the adapter binds and executes the statement once per element, in
      // array order.
      __insertionAdapterOfRConfiguration.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  /**
   * Removes the stored row that has the same registerUri as obj; the number of rows removed is not
   * reported.
   */
  @Override
  public void delete(final RConfiguration obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE, returning a row count that is ignored here.
      __deletionAdapterOfRConfiguration.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  /**
   * Overwrites the stored row keyed by obj's registerUri; if no row has that key, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final RConfiguration obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count returned by handle is discarded, so a missing row cannot be told
      // apart from a successful update.
      __updateAdapterOfRConfiguration.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  /**
   * Empties the configuration table in one transaction.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, so it must be released in finally
    // even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction so the shared statement goes back for reuse only after the
      // transaction has finished.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }
  
  /**
   * Returns every stored configuration row as a new list, in the order the cursor yields them; an
   * empty table gives an empty list, not null.
   */
  @Override
  public List<RConfiguration> getConfigurationDao() {
    final String _sql = "SELECT * FROM configuration";
    // The query takes 0 bind arguments; the RoomSQLiteQuery comes from Room's pool and is returned
    // by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor instead of a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order SELECT * returns does not matter; a missing column
      // throws here, before any row is read.
      final int _cursorIndexOfRegisterUri = CursorUtil.getColumnIndexOrThrow(_cursor, "registerUri");
      final int _cursorIndexOfToggleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "toggleLogin");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfProfileImagesBackgroundUri = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImagesBackgroundUri");
      final int _cursorIndexOfGuestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMode");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfSkipAds = CursorUtil.getColumnIndexOrThrow(_cursor, "skipAds");
      final int _cursorIndexOfSkipBannerTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "skipBannerTimer");
      final int _cursorIndexOfSkipBannerT = CursorUtil.getColumnIndexOrThrow(_cursor, "skipBannerT");
      final int _cursorIndexOfSkipBannerF = CursorUtil.getColumnIndexOrThrow(_cursor, "skipBannerF");
      final int _cursorIndexOfSkipTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTimer");
      final int _cursorIndexOfBingeCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "bingeCountdown");
      final int _cursorIndexOfRebootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "rebootMode");
      final int _cursorIndexOfUpgradeMode = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeMode");
      final int _cursorIndexOfDefaultEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEnvironment");
      final int _cursorIndexOfEnvironments = CursorUtil.getColumnIndexOrThrow(_cursor, "environments");
      final int _cursorIndexOfAudioOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "audioOptions");
      final int _cursorIndexOfSubtitlesOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesOptions");
      final int _cursorIndexOfIsAnalyticEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnalyticEnabled");
      final int _cursorIndexOfAnalyticTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticTimer");
      final int _cursorIndexOfAnalyticPlayerTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticPlayerTimer");
      final int _cursorIndexOfGoogleSdkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "googleSdkEnabled");
      final int _cursorIndexOfMetaSdkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "metaSdkEnabled");
      final int _cursorIndexOfMetaAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaAppId");
      final int _cursorIndexOfMetaAppSecretId = CursorUtil.getColumnIndexOrThrow(_cursor, "metaAppSecretId");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      // getCount only sizes the list in advance; rows are still added one by one in the loop.
      final List<RConfiguration> _result = new ArrayList<RConfiguration>(_cursor.getCount());
      // One RConfiguration is built per row, each field set through its setter from the column
      // looked up above.
      while(_cursor.moveToNext()) {
        final RConfiguration _item;
        _item = new RConfiguration();
        final String _tmpRegisterUri;
        if (_cursor.isNull(_cursorIndexOfRegisterUri)) {
          _tmpRegisterUri = null;
        } else {
          _tmpRegisterUri = _cursor.getString(_cursorIndexOfRegisterUri);
        }
        _item.setRegisterUri(_tmpRegisterUri);
        // Booleans are read as ints and treated as true for any nonzero value; for example a
        // stored 2 reads as true, and writing it back stores 1.
        final boolean _tmpToggleLogin;
        final int _tmpToggleLoginInt;
        _tmpToggleLoginInt = _cursor.getInt(_cursorIndexOfToggleLogin);
        _tmpToggleLogin = _tmpToggleLoginInt != 0;
        _item.setToggleLogin(_tmpToggleLogin);
        final boolean _tmpProfile;
        final int _tmpProfileInt;
        _tmpProfileInt = _cursor.getInt(_cursorIndexOfProfile);
        _tmpProfile = _tmpProfileInt != 0;
        _item.setProfile(_tmpProfile);
        final String _tmpProfileImagesBackgroundUri;
        if (_cursor.isNull(_cursorIndexOfProfileImagesBackgroundUri)) {
          _tmpProfileImagesBackgroundUri = null;
        } else {
          _tmpProfileImagesBackgroundUri = _cursor.getString(_cursorIndexOfProfileImagesBackgroundUri);
        }
        _item.setProfileImagesBackgroundUri(_tmpProfileImagesBackgroundUri);
        final boolean _tmpGuestMode;
        final int _tmpGuestModeInt;
        _tmpGuestModeInt = _cursor.getInt(_cursorIndexOfGuestMode);
        _tmpGuestMode = _tmpGuestModeInt != 0;
        _item.setGuestMode(_tmpGuestMode);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        // The text is passed to the converter even when the column is NULL; whatever the converter
        // returns for null becomes the field value.
        _item.setColor(__resourceListConverter.toResourceList(_tmpColor));
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__resourceListConverter.toResourceList(_tmpImages));
        final boolean _tmpSkipAds;
        final int _tmpSkipAdsInt;
        _tmpSkipAdsInt = _cursor.getInt(_cursorIndexOfSkipAds);
        _tmpSkipAds = _tmpSkipAdsInt != 0;
        _item.setSkipAds(_tmpSkipAds);
        // These int columns are read without a null check, matching the primitive fields they
        // feed.
        final int _tmpSkipBannerTimer;
        _tmpSkipBannerTimer = _cursor.getInt(_cursorIndexOfSkipBannerTimer);
        _item.setSkipBannerTimer(_tmpSkipBannerTimer);
        final int _tmpSkipBannerT;
        _tmpSkipBannerT = _cursor.getInt(_cursorIndexOfSkipBannerT);
        _item.setSkipBannerT(_tmpSkipBannerT);
        final int _tmpSkipBannerF;
        _tmpSkipBannerF = _cursor.getInt(_cursorIndexOfSkipBannerF);
        _item.setSkipBannerF(_tmpSkipBannerF);
        final int _tmpSkipTimer;
        _tmpSkipTimer = _cursor.getInt(_cursorIndexOfSkipTimer);
        _item.setSkipTimer(_tmpSkipTimer);
        final int _tmpBingeCountdown;
        _tmpBingeCountdown = _cursor.getInt(_cursorIndexOfBingeCountdown);
        _item.setBingeCountdown(_tmpBingeCountdown);
        final boolean _tmpRebootMode;
        final int _tmpRebootModeInt;
        _tmpRebootModeInt = _cursor.getInt(_cursorIndexOfRebootMode);
        _tmpRebootMode = _tmpRebootModeInt != 0;
        _item.setRebootMode(_tmpRebootMode);
        final boolean _tmpUpgradeMode;
        final int _tmpUpgradeModeInt;
        _tmpUpgradeModeInt = _cursor.getInt(_cursorIndexOfUpgradeMode);
        _tmpUpgradeMode = _tmpUpgradeModeInt != 0;
        _item.setUpgradeMode(_tmpUpgradeMode);
        final String _tmpDefaultEnvironment;
        if (_cursor.isNull(_cursorIndexOfDefaultEnvironment)) {
          _tmpDefaultEnvironment = null;
        } else {
          _tmpDefaultEnvironment = _cursor.getString(_cursorIndexOfDefaultEnvironment);
        }
        _item.setDefaultEnvironment(_tmpDefaultEnvironment);
        final String _tmpEnvironments;
        if (_cursor.isNull(_cursorIndexOfEnvironments)) {
          _tmpEnvironments = null;
        } else {
          _tmpEnvironments = _cursor.getString(_cursorIndexOfEnvironments);
        }
        _item.setEnvironments(__resourceListConverter.toResourceList(_tmpEnvironments));
        final String _tmpAudioOptions;
        if (_cursor.isNull(_cursorIndexOfAudioOptions)) {
          _tmpAudioOptions = null;
        } else {
          _tmpAudioOptions = _cursor.getString(_cursorIndexOfAudioOptions);
        }
        _item.setAudioOptions(__playbackOptionsConverter.toPlaybackOptions(_tmpAudioOptions));
        final String _tmpSubtitlesOptions;
        if (_cursor.isNull(_cursorIndexOfSubtitlesOptions)) {
          _tmpSubtitlesOptions = null;
        } else {
          _tmpSubtitlesOptions = _cursor.getString(_cursorIndexOfSubtitlesOptions);
        }
        _item.setSubtitlesOptions(__playbackOptionsConverter.toPlaybackOptions(_tmpSubtitlesOptions));
        final boolean _tmpIsAnalyticEnabled;
        final int _tmpIsAnalyticEnabledInt;
        _tmpIsAnalyticEnabledInt = _cursor.getInt(_cursorIndexOfIsAnalyticEnabled);
        _tmpIsAnalyticEnabled = _tmpIsAnalyticEnabledInt != 0;
        _item.setAnalyticEnabled(_tmpIsAnalyticEnabled);
        // The NULL check keeps an unset timer as null instead of letting it turn into 0.
        final Long _tmpAnalyticTimer;
        if (_cursor.isNull(_cursorIndexOfAnalyticTimer)) {
          _tmpAnalyticTimer = null;
        } else {
          _tmpAnalyticTimer = _cursor.getLong(_cursorIndexOfAnalyticTimer);
        }
        _item.setAnalyticTimer(_tmpAnalyticTimer);
        final Long _tmpAnalyticPlayerTimer;
        if (_cursor.isNull(_cursorIndexOfAnalyticPlayerTimer)) {
          _tmpAnalyticPlayerTimer = null;
        } else {
          _tmpAnalyticPlayerTimer = _cursor.getLong(_cursorIndexOfAnalyticPlayerTimer);
        }
        _item.setAnalyticPlayerTimer(_tmpAnalyticPlayerTimer);
        final boolean _tmpGoogleSdkEnabled;
        final int _tmpGoogleSdkEnabledInt;
        _tmpGoogleSdkEnabledInt = _cursor.getInt(_cursorIndexOfGoogleSdkEnabled);
        _tmpGoogleSdkEnabled = _tmpGoogleSdkEnabledInt != 0;
        _item.setGoogleSdkEnabled(_tmpGoogleSdkEnabled);
        // Three-state read matching the binder: NULL stays null, 0 becomes false and any other
        // value becomes true.
        final Boolean _tmpMetaSdkEnabled;
        final Integer _tmpMetaSdkEnabledInt;
        if (_cursor.isNull(_cursorIndexOfMetaSdkEnabled)) {
          _tmpMetaSdkEnabledInt = null;
        } else {
          _tmpMetaSdkEnabledInt = _cursor.getInt(_cursorIndexOfMetaSdkEnabled);
        }
        if (_tmpMetaSdkEnabledInt == null) {
          _tmpMetaSdkEnabled = null;
        } else {
          _tmpMetaSdkEnabled = _tmpMetaSdkEnabledInt != 0;
        }
        _item.setMetaSdkEnabled(_tmpMetaSdkEnabled);
        final String _tmpMetaAppId;
        if (_cursor.isNull(_cursorIndexOfMetaAppId)) {
          _tmpMetaAppId = null;
        } else {
          _tmpMetaAppId = _cursor.getString(_cursorIndexOfMetaAppId);
        }
        _item.setMetaAppId(_tmpMetaAppId);
        final String _tmpMetaAppSecretId;
        if (_cursor.isNull(_cursorIndexOfMetaAppSecretId)) {
          _tmpMetaAppSecretId = null;
        } else {
          _tmpMetaAppSecretId = _cursor.getString(_cursorIndexOfMetaAppSecretId);
        }
        _item.setMetaAppSecretId(_tmpMetaAppSecretId);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        _item.setShareUrl(_tmpShareUrl);
        _result.add(_item);
      }
      // The cursor and query are closed and released in finally, after the list is returned or if
      // a read throws.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns the pooled query only
      // once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }
  
  /**
   * Reports no converters to be supplied from outside; both converters are created as fields of
   * this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
