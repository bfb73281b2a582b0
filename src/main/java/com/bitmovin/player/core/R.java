package com.bitmovin.player.core;

public final class R {
  private R() {}

  public static final class attr {
    public static final int initialize_player = 2130969168;

    public static final int playback_isAutoPlay = 2130969503;

    public static final int playback_isMuted = 2130969504;

    public static final int playback_isTimeShiftEnabled = 2130969505;

    public static final int style_playerUiCss = 2130969688;

    public static final int style_playerUiJs = 2130969689;

    public static final int style_supplementalPlayerUiCss = 2130969690;

    private attr() {}
  }

  public static final class drawable {
    public static final int bitmovin_notification_replay = 2131230855;

    private drawable() {}
  }

  public static final class id {
    public static final int ll_container = 2131363004;

    public static final int media_route_menu_item = 2131363054;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_bitmovin_player = 2131558558;

    private layout() {}
  }

  public static final class menu {
    public static final int expanded_controller = 2131623936;

    private menu() {}
  }

  public static final class plurals {
    public static final int item = 2131820550;

    private plurals() {}
  }

  public static final class string {
    public static final int app_name = 2131951720;

    public static final int bitmovin_controls_replay_description = 2131951741;

    public static final int dead_lock = 2131952144;

    public static final int downloading = 2131952216;

    public static final int drm_general = 2131952221;

    public static final int drm_key_expired = 2131952222;

    public static final int drm_request_failed = 2131952223;

    public static final int drm_security_level_enforcement_failed = 2131952224;

    public static final int drm_unsupported = 2131952225;

    public static final int file_access_denied = 2131952362;

    public static final int finished = 2131952369;

    public static final int folder_locked = 2131952374;

    public static final int license_authentication_failed = 2131952826;

    public static final int license_key_not_found = 2131952827;

    public static final int media_route_menu_title = 2131952928;

    public static final int metadata_parsing_failed = 2131952930;

    public static final int no_options_available = 2131953059;

    public static final int offline_channel_name = 2131953107;

    public static final int offline_download_failed = 2131953110;

    public static final int offline_general_error = 2131953111;

    public static final int offline_general_warning = 2131953112;

    public static final int offline_insufficient_storage = 2131953113;

    public static final int pending = 2131953223;

    public static final int player_general_error = 2131953225;

    public static final int player_general_warning = 2131953226;

    public static final int remote_device = 2131953510;

    public static final int source_general_error = 2131953740;

    public static final int subtitle_loading_failed = 2131953793;

    public static final int subtitle_parsing_failed = 2131953794;

    public static final int thumbnail_loading_failed = 2131953836;

    public static final int thumbnail_parsing_failed = 2131953837;

    public static final int unsupported_codec_or_format = 2131953871;

    private string() {}
  }

  public static final class styleable {
    public static final int[] PlayerView = new int[] {
      2130968622, 2130968623, 2130968643, 2130968650, 2130968661, 2130968678, 2130968679, 2130968716, 2130968915, 2130968958, 2130969059, 2130969125, 2130969126, 2130969168, 2130969210, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969557, 2130969558, 2130969560, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969630, 2130969635, 2130969636, 2130969637, 2130969638, 2130969640, 2130969688, 2130969689, 2130969690, 2130969705, 2130969809, 2130969835, 2130969855, 2130969862, 2130969863, 2130969864};

    public static final int PlayerView_ad_marker_color = 0;

    public static final int PlayerView_ad_marker_width = 1;

    public static final int PlayerView_animation_enabled = 2;

    public static final int PlayerView_artwork_display_mode = 3;

    public static final int PlayerView_auto_show = 4;

    public static final int PlayerView_bar_gravity = 5;

    public static final int PlayerView_bar_height = 6;

    public static final int PlayerView_buffered_color = 7;

    public static final int PlayerView_controller_layout_id = 8;

    public static final int PlayerView_default_artwork = 9;

    public static final int PlayerView_fastforward_increment = 10;

    public static final int PlayerView_hide_during_ads = 11;

    public static final int PlayerView_hide_on_touch = 12;

    public static final int PlayerView_initialize_player = 13;

    public static final int PlayerView_keep_content_on_player_reset = 14;

    public static final int PlayerView_playback_isAutoPlay = 15;

    public static final int PlayerView_playback_isMuted = 16;

    public static final int PlayerView_playback_isTimeShiftEnabled = 17;

    public static final int PlayerView_played_ad_marker_color = 18;

    public static final int PlayerView_played_color = 19;

    public static final int PlayerView_player_layout_id = 20;

    public static final int PlayerView_repeat_toggle_modes = 21;

    public static final int PlayerView_resize_mode = 22;

    public static final int PlayerView_rewind_increment = 23;

    public static final int PlayerView_scrubber_color = 24;

    public static final int PlayerView_scrubber_disabled_size = 25;

    public static final int PlayerView_scrubber_dragged_size = 26;

    public static final int PlayerView_scrubber_drawable = 27;

    public static final int PlayerView_scrubber_enabled_size = 28;

    public static final int PlayerView_show_buffering = 29;

    public static final int PlayerView_show_shuffle_button = 30;

    public static final int PlayerView_show_subtitle_button = 31;

    public static final int PlayerView_show_timeout = 32;

    public static final int PlayerView_show_vr_button = 33;

    public static final int PlayerView_shutter_background_color = 34;

    public static final int PlayerView_style_playerUiCss = 35;

    public static final int PlayerView_style_playerUiJs = 36;

    public static final int PlayerView_style_supplementalPlayerUiCss = 37;

    public static final int PlayerView_surface_type = 38;

    public static final int PlayerView_time_bar_min_update_interval = 39;

    public static final int PlayerView_touch_target_height = 40;

    public static final int PlayerView_unplayed_color = 41;

    public static final int PlayerView_use_artwork = 42;

    public static final int PlayerView_use_controller = 43;

    public static final int PlayerView_use_sensor_rotation = 44;

    private styleable() {}
  }
}
