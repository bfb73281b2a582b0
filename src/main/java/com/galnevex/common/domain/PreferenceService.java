/*
 * Declares the app's key-value preference store. Typed getPreference and savePreference overloads
 * are keyed by the String constants at the end, and typed accessors cover the environment,
 * profile, user status, location, catch-up and parental values, alongside removal methods. The
 * default methods are built only on the abstract ones, so an implementation that handles the typed
 * overloads also provides setPreference, clear and the environment switches. The constants' values
 * are the stored keys, so they must stay stable across releases of an implementation.
 */
package com.galnevex.common.domain;

import android.content.Context;
import com.galnevex.common.domain.login.ProfileDomain;
import com.galnevex.common.domain.login.ProfileIpStatus;
import com.galnevex.common.domain.login.UserStatus;
import com.galnevex.common.domain.settings.PlaybackOptionItem;

public interface PreferenceService {
    Resource getEnvironment();
    void saveEnvironment(Resource resource);
    ProfileDomain getProfileDomain();
    /**
     * DefaultUserStatusValidator treats a null result as Normal, so an implementation may return
     * null when no status was stored.
     */
    UserStatus getUserStatus();
    void setUserStatus(UserStatus userStatus);
    String getDistrict();
    void setDistrict(String district);
    String getProvince();
    void setProvince(String province);
    /**
     * A boxed Long, unlike the int and boolean getters around it, so an implementation can return
     * null for an unset availability.
     */
    Long getCuAvailabilityInMillis();
    void setCuAvailabilityInMillis(Long cuAvailabilityInMillis);
    boolean getCuEnabled();
    void setCuEnabled(boolean cuEnabled);
    int getParentalLevel();
    void setParentalLevel(int parentalLevel);
    boolean getStovEnabled();
    void setStovEnabled(boolean stovEnabled);
    ProfileIpStatus getProfileIpStatus();
    void saveProfileIpStatus(ProfileIpStatus ipStatus);
    void saveProfileDomain(ProfileDomain profileDomain);

    PlaybackOptionItem getPlaybackOptionItem(String key);
    void savePlaybackOptionItem(String key, PlaybackOptionItem value);
    /**
     * getPreference(key) with one argument is the String? overload. Passing a bare null default is
     * ambiguous among the String?, Double? and Long? overloads.
     */
    String getPreference(String key, String defaultValue);
    String getPreference(String key);
    /**
     * With a primitive default the int and boolean overloads resolve unambiguously, so
     * getPreference(key, false) and getPreference(key, 0) pick these.
     */
    int getPreference(String key, int defaultValue);
    boolean getPreference(String key, boolean defaultValue);
    Double getPreference(String key, Double defaultValue);
    /**
     * Takes a boxed Long default but returns a primitive long, so the result itself can never be
     * null.
     */
    long getPreference(String key, Long defaultValue);

    /**
     * Java picks among these by the static type of value, so an int literal saves through the int
     * overload, not the long one.
     */
    void savePreference(String key, String value);
    void savePreference(String key, boolean value);
    void savePreference(String key, int value);
    void savePreference(String key, double value);
    void savePreference(String key, long value);
    void removePreference(String key);
    void removeAll();
    void removeAllUserData();
    void removeUserTokenAndCounty();
    void removeTokenData();
    /**
     * Both defaults answer false, so an implementation that does not override them reports no kids
     * profile and not logged in.
     */
    default boolean getIsKidsProfile() {
        return false;
    }
    default boolean isLoggedIn() {
        return false;
    }

    /**
     * Needs an Android Context, so it cannot be called from code that holds none.
     */
    String getUniqueAndroidId(Context context);
    void removeAllInteraction();

    /**
     * Another name for the String savePreference overload; both write the same entry.
     */
    default void setPreference(String key, String value) {
        savePreference(key, value);
    }

    /**
     * Another name for removeAll.
     */
    default void clear() {
        removeAll();
    }

    // Whether the user switched the environment, and the CMS key of the one chosen.
    default boolean getEnvironmentChangeSede() {
        // Uses the boolean overload with default false, so an unset flag reads as not switched.
        return getPreference(ENVIRONMENT_CHANGE_SEDE, false);
    }
    default void setEnvironmentChangeSede(boolean changed) {
        savePreference(ENVIRONMENT_CHANGE_SEDE, changed);
    }
    default String getEnvironmentCms() {
        // Uses the one-argument String overload; what an absent key yields is up to the
        // implementation.
        return getPreference(ENVIRONMENT_CMS);
    }
    default void setEnvironmentCms(String cmsKey) {
        savePreference(ENVIRONMENT_CMS, cmsKey);
    }

    /**
     * Interface fields are implicitly public static final. The string value, not the constant
     * name, is the stored key, so changing a value strands whatever was saved under the old one.
     */
    String SHOW_TUTORIAL = "show_tutorial";
    String EVERGENT_TOKEN = "EVERGENT_TOKEN";
    String TOKEN_UCM = "TOKEN_UCM";
    String TOKEN_COMPASS = "token_compass";
    String AUDIO_PREFERENCE = "AUDIO_PREFERENCE";

    String USERNAME_ID = "username_id";
    String PASSWORD = "password";
    String MEDIAPLAYERID = "media_player_id";
    String GUEST_MODE = "guestMode";
    String REFRESH_TOKEN = "token_refresh";
    String TOKEN_EXPIRATION = "token_expiration";
    String TOKEN_OTT = "token_OTT";
    String TOKEN_MEDIALIVE = "token_media_live";
    String TOKEN_PROFILE = "token_profile";
    String TOKEN = "token";
    String PROFILE_DOMAIN_ID = "PROFILE_DOMAIN_ID";
    String PROFILE_ID = "PROFILE_ID";
    String HOUSEHOLD_EXTERNAL_ID = "household_external_id";
    String LAST_CHANNEL_ID = "last_channel";
    String LAST_ACTIVE_VOD_FILTER_POS = "last_active_filter_vod_pos";

    String SETTINGS_TOKEN = "settings_token";
    String USERNAME = "username";
    String SKIN = "SKIN";
    String SELECTED_ENV = "SELECTED_ENV";
    String BOUQUET_ID = "BOUQUET_ID";
    String STOV_ENABLED = "STOV_ENABLED";
    String STORE_MODE_IS_ACTIVE = "STORE_MODE_IS_ACTIVE";
    String REMOTE_CONTROL = "REMOTE_CONTROL";
    String REMOTE_CONTROL_CODE = "REMOTE_CONTROL_CODE";
    String SHOUlD_SHOW_REMOTE_CONTROL = "SHOUlD_SHOW_REMOTE_CONTROL";
    /**
     * Name and value differ here, as with KIDS_PROFILES stored under "KIDS", so callers should use
     * the constants rather than retyping literals.
     */
    String ACTIVE_STORE_NAME = "STORE_NAME";
    String REFRESH_MENU_SECTION = "REFRESH_MENU_SECTION";
    String SHOULD_REFRESH_RAILS = "SHOULD_REFRESH_RAILS";
    String MAX_DEVICES_LIMIT = "MAX_DEVICES_LIMIT";
    String MAX_DEVICES_REACHED = "MAX_DEVICES_REACHED";
    String PROFILE_DOMAIN = "PROFILE_DOMAIN";
    String PROFILE_IP_STATUS = "PROFILE_IP_STATUS";
    String USER_PROVINCE = "USER_PROVINCE";
    String USER_DISCTRICT = "USER_DISCTRICT";
    String USER_STATUS = "USER_STATUS";
    String CUTV_ENABLED = "CUTV_ENABLED";
    String CUTV_AVAILABILITY = "CUTV_AVAILABILITY";
    String USER_CREDIT = "USER_CREDIT";
    String VIDEO_QUALITY = "VIDEO_QUALITY";
    String APP_SESSION_ID = "APP_SESSION_ID";
    String IS_ANALYTIC_ENABLE = "IS_ANALYTIC_ENABLE";
    String FCM_TOKEN = "FCM_TOKEN";
    String ANALYTIC_TIMER = "ANALYTIC_TIMER";
    String ANALYTIC_PLAYER_TIMER = "ANALYTIC_PLAYER_TIMER";
    String LAST_CALL = "LAST_CALL";
    String REBOOT_MODE = "rebootMode";
    String KIDS_MENU = "kidsMenu";
    String CURRENT_DEVICE = "current_device";
    String UPGRADE_MODE = "upgradeMode";
    String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    String TERMINAL_ID = "TERMINAL_ID";
    String IDPRODUCT = "idProduct";
    String IDACCOUNT = "id_account";
    String PARENTAL_PIN = "PARENTAL_PIN";
    String ADULT_PIN = "ADULT_PIN";
    String PRIMARY_AUDIO = "PRIMARY_AUDIO";
    String SECONDARY_AUDIO = "SECONDARY_AUDIO";
    String PRIMARY_SUBS = "PRIMARY_SUBS";
    String SECONDARY_SUBS = "SECONDARY_SUBS";
    String NPVR_PROFILE = "NPVR_PROFILE";
    String DEVICE_TYPE = "DEVICE_TYPE";
    String BINGE_COUNTDOWN = "BINGE_COUNTDOWN";
    String SKIP_TIMER = "skip_timer";
    String SKIP_BANNER_T = "skip_bannerT";
    String SKIP_BANNER_F = "skip_bannerF";
    String SKIP_ADS = "skip_ads";
    String SKIP_BANNER_TIMER = "skip_banner_timer";
    String SUBSCRIPTION_PRODUCTS = "SUBSCRIPTION_PRODUCTS";
    String PURCHASE_PIN = "purchase_pin";
    String IDENTIFIER = "identifier";
    String SECURE_ID = "SECURE_ID";
    String SYSTEM_NOTIFICATIONS_VIEWED = "SYSTEM_NOTIFICATIONS_VIEWED";
    String NOTIFICATIONS_VIEWED = "NOTIFICATIONS_VIEWED";
    String IDCRM = "idcrm";
    String SCREEN_LOCK_DISABLED = "SCREEN_LOCK_DISABLED";
    String PLAYER_CLOSED_PIP_MODE = "PLAYER_CLOSED_PIP_MODE";
    String TIME_ZONE = "TIME_ZONE";
    String SM_OFFER = "SM_OFFER";
    String KIDS_PROFILES = "KIDS";
    String COUNTY = "COUNTY";
    String PARENTAL_LEVEL = "PARENTAL_LEVEL";
    String PARENTAL_RATING = "PARENTAL_RATING";
    String ACCOUNT_UID = "account_uid";
    String ACCOUNT_NAME = "account_name";
    String MEMBER_ID = "member_id";
    String DUPLEX_NOTIFICATION_TIMER = "DUPLEX_NOTIFICATION_TIMER ";
    /**
     * The two keys read and written by the environment default methods above.
     */
    String ENVIRONMENT_CHANGE_SEDE = "ENVIRONMENT_CHANGE_SEDE";
    String ENVIRONMENT_CMS = "ENVIRONMENT_CMS";
}

