/*
 * Maps layout ids to binding objects and tag strings back to layout ids. getDataBinder turns the
 * layout id it receives into a dense internal id from 1 to 227 through INTERNAL_LAYOUT_ID_LOOKUP,
 * splits that range into blocks of fifty with (id-1)/50, and passes the view to one of five
 * internalGetViewDataBinding methods. Each of those compares the root view's tag with one expected
 * string and builds the matching BindingImpl, or throws if the tag differs. getLayoutId runs the
 * other way, from a tag string to a layout id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a small integer into a property name through InnerBrLookup. All tables are static and
 * filled once by static initializers, so every instance shares them.
 */
package com.normevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevik.databinding.AccountConfigBindingImpl;
import com.normevik.databinding.ActivityChapterInfoBindingImpl;
import com.normevik.databinding.ActivityChooseProductBindingImpl;
import com.normevik.databinding.ActivityInfoBindingImpl;
import com.normevik.databinding.ActivityInfoCustomImageBindingImpl;
import com.normevik.databinding.ActivityLoginBindingImpl;
import com.normevik.databinding.ActivityLoginProviderBindingImpl;
import com.normevik.databinding.ActivityMainBindingImpl;
import com.normevik.databinding.ActivityMosaicViewBindingImpl;
import com.normevik.databinding.ActivityMytvBindingImpl;
import com.normevik.databinding.ActivityNewPasswordBindingImpl;
import com.normevik.databinding.ActivityPasswordRecoveryBindingImpl;
import com.normevik.databinding.ActivityProfileSelectorBindingImpl;
import com.normevik.databinding.ActivityRecordingBindingImpl;
import com.normevik.databinding.ActivityRecordingsSettingsBindingImpl;
import com.normevik.databinding.ActivityRegisterBindingImpl;
import com.normevik.databinding.ActivityRememberBindingImpl;
import com.normevik.databinding.ActivityRemoveDevicesBindingImpl;
import com.normevik.databinding.ActivitySearchAllBindingImpl;
import com.normevik.databinding.ActivitySplashBindingImpl;
import com.normevik.databinding.ActivitySubSettingsBindingImpl;
import com.normevik.databinding.ActivityVideoBindingImpl;
import com.normevik.databinding.ActivityWebviewBindingImpl;
import com.normevik.databinding.BackFromStoreBarBindingImpl;
import com.normevik.databinding.BottomSheetInfoplayerBindingImpl;
import com.normevik.databinding.BottomSheetSelectorAudioPlayerBindingImpl;
import com.normevik.databinding.CancelButtonWithTextBindingImpl;
import com.normevik.databinding.CastCustomCardViewBindingImpl;
import com.normevik.databinding.CheckboxSettingBindingImpl;
import com.normevik.databinding.ContentMainBindingImpl;
import com.normevik.databinding.CustomChannelLogoBindingImpl;
import com.normevik.databinding.CustomTitleLayoutBindingImpl;
import com.normevik.databinding.DialogChangeEnvironmentBindingImpl;
import com.normevik.databinding.DialogDeletePinBindingImpl;
import com.normevik.databinding.DialogDeleteProfileBindingImpl;
import com.normevik.databinding.DialogDeleteRecordingBindingImpl;
import com.normevik.databinding.DialogFilterLayoutBindingImpl;
import com.normevik.databinding.DialogGenericBindingImpl;
import com.normevik.databinding.DialogJumpFilterLayoutBindingImpl;
import com.normevik.databinding.DialogListActionBindingImpl;
import com.normevik.databinding.DialogLiveFilterLayoutBindingImpl;
import com.normevik.databinding.DialogLogoutBindingImpl;
import com.normevik.databinding.DialogMultiOptionsBindingImpl;
import com.normevik.databinding.DialogOfferTermsAndConditionsBindingImpl;
import com.normevik.databinding.DialogPasswordBindingImpl;
import com.normevik.databinding.DialogPayOfferBindingImpl;
import com.normevik.databinding.DialogPinBindingImpl;
import com.normevik.databinding.DialogProfilePinBindingImpl;
import com.normevik.databinding.DialogRecordTypeBindingImpl;
import com.normevik.databinding.DialogSimpleMessageBindingImpl;
import com.normevik.databinding.DialogTooltipBindingImpl;
import com.normevik.databinding.DialogUpcomingEventsLayoutBindingImpl;
import com.normevik.databinding.DialogVodFilterLayoutBindingImpl;
import com.normevik.databinding.DialogWebviewBindingImpl;
import com.normevik.databinding.EmptyContentBindingImpl;
import com.normevik.databinding.EmptyFavouritesLayoutBindingImpl;
import com.normevik.databinding.EpgEventLayoutBindingImpl;
import com.normevik.databinding.EpgFilterLayoutBindingImpl;
import com.normevik.databinding.ExpandableTextViewBindingImpl;
import com.normevik.databinding.FilterCustomCardViewBindingImpl;
import com.normevik.databinding.FilterListBindingImpl;
import com.normevik.databinding.FragmentAccountBindingImpl;
import com.normevik.databinding.FragmentAskPasswordRecoveryBindingImpl;
import com.normevik.databinding.FragmentAudioConfigBindingImpl;
import com.normevik.databinding.FragmentAvatarsBindingImpl;
import com.normevik.databinding.FragmentBoxBindingImpl;
import com.normevik.databinding.FragmentCatalogBindingImpl;
import com.normevik.databinding.FragmentCompanionAppBindingImpl;
import com.normevik.databinding.FragmentDevicesBindingImpl;
import com.normevik.databinding.FragmentDownloadsBindingImpl;
import com.normevik.databinding.FragmentDvrPaddingBindingImpl;
import com.normevik.databinding.FragmentEmailConfirmationBindingImpl;
import com.normevik.databinding.FragmentEmailSentBindingImpl;
import com.normevik.databinding.FragmentEmptyBindingImpl;
import com.normevik.databinding.FragmentEnvironmentBindingImpl;
import com.normevik.databinding.FragmentEpgBindingImpl;
import com.normevik.databinding.FragmentFaqBindingImpl;
import com.normevik.databinding.FragmentFavouritesChannelsBindingImpl;
import com.normevik.databinding.FragmentHelpBindingImpl;
import com.normevik.databinding.FragmentHomeBindingImpl;
import com.normevik.databinding.FragmentInfoPageBindingImpl;
import com.normevik.databinding.FragmentInfoPageSeasonBindingImpl;
import com.normevik.databinding.FragmentLanguageBindingImpl;
import com.normevik.databinding.FragmentLiveBindingImpl;
import com.normevik.databinding.FragmentLiveTvBindingImpl;
import com.normevik.databinding.FragmentModifyPinBindingImpl;
import com.normevik.databinding.FragmentMovieInfoPageBindingImpl;
import com.normevik.databinding.FragmentNewPasswordBindingImpl;
import com.normevik.databinding.FragmentParentalRatingBindingImpl;
import com.normevik.databinding.FragmentPasswordChangeErrorBindingImpl;
import com.normevik.databinding.FragmentPasswordChangeSuccessBindingImpl;
import com.normevik.databinding.FragmentPinEditionBindingImpl;
import com.normevik.databinding.FragmentPlaybackOptionsBindingImpl;
import com.normevik.databinding.FragmentPlaybackOptionsSelectorBindingImpl;
import com.normevik.databinding.FragmentProfileBindingImpl;
import com.normevik.databinding.FragmentProfilePrBindingImpl;
import com.normevik.databinding.FragmentProfileSelectorBindingImpl;
import com.normevik.databinding.FragmentProfileTypesBindingImpl;
import com.normevik.databinding.FragmentProfilesEditionBindingImpl;
import com.normevik.databinding.FragmentProgramInfoPageBindingImpl;
import com.normevik.databinding.FragmentRailsBindingImpl;
import com.normevik.databinding.FragmentRecordingsBindingImpl;
import com.normevik.databinding.FragmentRegisterBindingImpl;
import com.normevik.databinding.FragmentSearchBindingImpl;
import com.normevik.databinding.FragmentSeriesInfoPageBindingImpl;
import com.normevik.databinding.FragmentSettingsBindingImpl;
import com.normevik.databinding.FragmentSubscriptionsBindingImpl;
import com.normevik.databinding.FragmentSubscriptionsInfoPageBindingImpl;
import com.normevik.databinding.FragmentSystemInfoBindingImpl;
import com.normevik.databinding.FragmentTermsAndConditionsBindingImpl;
import com.normevik.databinding.FragmentTermsOfUseBindingImpl;
import com.normevik.databinding.FragmentValidateCodeBindingImpl;
import com.normevik.databinding.FragmentVodBindingImpl;
import com.normevik.databinding.HolderAccountConfigCategoryBindingImpl;
import com.normevik.databinding.HolderAssetInfoBindingImpl;
import com.normevik.databinding.HolderCarouselBindingImpl;
import com.normevik.databinding.HolderCastAndCrewBindingImpl;
import com.normevik.databinding.HolderChannelBindingImpl;
import com.normevik.databinding.HolderChannelHomeBindingImpl;
import com.normevik.databinding.HolderChannelHomeGridBindingImpl;
import com.normevik.databinding.HolderChapterBindingImpl;
import com.normevik.databinding.HolderDaysBindingImpl;
import com.normevik.databinding.HolderDeviceBindingImpl;
import com.normevik.databinding.HolderDeviceDetailedBindingImpl;
import com.normevik.databinding.HolderDialogFilterBindingImpl;
import com.normevik.databinding.HolderDialogVodFilterBindingImpl;
import com.normevik.databinding.HolderDialogVodFilterPivotBindingImpl;
import com.normevik.databinding.HolderEmptyLiveBindingImpl;
import com.normevik.databinding.HolderEmptyVodBindingImpl;
import com.normevik.databinding.HolderEnvironmentBindingImpl;
import com.normevik.databinding.HolderEpgChannelBindingImpl;
import com.normevik.databinding.HolderEpgFilterBindingImpl;
import com.normevik.databinding.HolderEpgJumpFilterBindingImpl;
import com.normevik.databinding.HolderEpgProgramsBindingImpl;
import com.normevik.databinding.HolderEpgQuickFilterBindingImpl;
import com.normevik.databinding.HolderFastChannelBindingImpl;
import com.normevik.databinding.HolderFavouriteChannelBindingImpl;
import com.normevik.databinding.HolderFilterChipBindingImpl;
import com.normevik.databinding.HolderHoursBindingImpl;
import com.normevik.databinding.HolderInfoPageEpisodeBindingImpl;
import com.normevik.databinding.HolderInfoPagePlaybackOptionsBindingImpl;
import com.normevik.databinding.HolderLanguageBindingImpl;
import com.normevik.databinding.HolderLiveAndUpcomingCardViewBindingImpl;
import com.normevik.databinding.HolderMoreProfilesBindingImpl;
import com.normevik.databinding.HolderNestedBindingImpl;
import com.normevik.databinding.HolderOptionButtonBindingImpl;
import com.normevik.databinding.HolderPlaybackOptionsBindingImpl;
import com.normevik.databinding.HolderPlaybackOptionsCategoryBindingImpl;
import com.normevik.databinding.HolderPlayerEpisodeBindingImpl;
import com.normevik.databinding.HolderPlayerSeasonBindingImpl;
import com.normevik.databinding.HolderProductBindingImpl;
import com.normevik.databinding.HolderProfileBindingImpl;
import com.normevik.databinding.HolderProfileFieldBindingImpl;
import com.normevik.databinding.HolderPurchaseOptionBindingImpl;
import com.normevik.databinding.HolderQualityBindingImpl;
import com.normevik.databinding.HolderRatingBindingImpl;
import com.normevik.databinding.HolderRecordingBindingImpl;
import com.normevik.databinding.HolderRecordingDeleteBindingImpl;
import com.normevik.databinding.HolderSelectableBindingImpl;
import com.normevik.databinding.HolderSettingBindingImpl;
import com.normevik.databinding.HolderSettingLogoutBindingImpl;
import com.normevik.databinding.HolderSettingParentalRatingBindingImpl;
import com.normevik.databinding.HolderSettingTextBindingImpl;
import com.normevik.databinding.HolderSimpleActionBindingImpl;
import com.normevik.databinding.HolderSortingBindingImpl;
import com.normevik.databinding.HolderSubscriptionBindingImpl;
import com.normevik.databinding.HolderSubscriptionHeaderBindingImpl;
import com.normevik.databinding.HolderSuggestionTextBindingImpl;
import com.normevik.databinding.HolderSystemInfoBindingImpl;
import com.normevik.databinding.HolderUpcomingEventBindingImpl;
import com.normevik.databinding.HolderUsernameBindingImpl;
import com.normevik.databinding.HolderVodBindingImpl;
import com.normevik.databinding.HolderVodRelatedContentBindingImpl;
import com.normevik.databinding.HolderVodSearchBindingImpl;
import com.normevik.databinding.IconCardViewBindingImpl;
import com.normevik.databinding.ImageToolbarBindingImpl;
import com.normevik.databinding.ImageToolbarWithBackButtonBindingImpl;
import com.normevik.databinding.InfoPageActionButtonsLayoutBindingImpl;
import com.normevik.databinding.InfoPageOfferInfoLayoutBindingImpl;
import com.normevik.databinding.InfoPageProgramActionButtonsLayoutBindingImpl;
import com.normevik.databinding.InnerBannerViewBindingImpl;
import com.normevik.databinding.ItemAudioSelectorBindingImpl;
import com.normevik.databinding.ItemCustomAudioSelectorBindingImpl;
import com.normevik.databinding.ItemCustomSubtitleSelectorBindingImpl;
import com.normevik.databinding.ItemEmptyHolderBindingImpl;
import com.normevik.databinding.ItemHomeNestedBindingImpl;
import com.normevik.databinding.ItemHubBindingImpl;
import com.normevik.databinding.ItemPieChartBindingImpl;
import com.normevik.databinding.ItemQualitySelectorBindingImpl;
import com.normevik.databinding.ItemRailsBannerBindingImpl;
import com.normevik.databinding.ItemRailsHubBindingImpl;
import com.normevik.databinding.ItemRecordingBaseConfigBindingImpl;
import com.normevik.databinding.ItemRecordingConfigBindingImpl;
import com.normevik.databinding.ItemRecordingConfigItemBindingImpl;
import com.normevik.databinding.ItemRecordingNestedBindingImpl;
import com.normevik.databinding.ItemRecordingSettingsDefaultBindingImpl;
import com.normevik.databinding.ItemRecordingSettingsQuotaBindingImpl;
import com.normevik.databinding.ItemRecordingsDeleteAllButtonBindingImpl;
import com.normevik.databinding.ItemSearchCategoryBindingImpl;
import com.normevik.databinding.ItemSeasonDropdownBindingImpl;
import com.normevik.databinding.ItemSubtitleSelectorBindingImpl;
import com.normevik.databinding.ItemVodNestedBindingImpl;
import com.normevik.databinding.LayoutCustomDuplexEasBindingImpl;
import com.normevik.databinding.LayoutNativeAdsBindingImpl;
import com.normevik.databinding.LiveCustomCardViewBindingImpl;
import com.normevik.databinding.LoadingBindingImpl;
import com.normevik.databinding.NoConnectionLayoutBindingImpl;
import com.normevik.databinding.NoWifiDialogBindingImpl;
import com.normevik.databinding.PasswordRequirementsLayoutBindingImpl;
import com.normevik.databinding.PinEditionLayoutBindingImpl;
import com.normevik.databinding.PlayerEpisodesLayoutBindingImpl;
import com.normevik.databinding.PlayerLayoutBindingImpl;
import com.normevik.databinding.ProgramCustomCardViewBindingImpl;
import com.normevik.databinding.RadioButtonLayoutBindingImpl;
import com.normevik.databinding.RecordingCustomCardViewBindingImpl;
import com.normevik.databinding.ScrubbingViewBindingImpl;
import com.normevik.databinding.SelectorCustomAudioPlayerDialogBindingImpl;
import com.normevik.databinding.SelectorCustomQualityPlayerDialogBindingImpl;
import com.normevik.databinding.SkipButtonsLayoutBindingImpl;
import com.normevik.databinding.ToolbarBackButtonBindingImpl;
import com.normevik.databinding.ToolbarBackButtonWithFilterButtonBindingImpl;
import com.normevik.databinding.ToolbarBindingImpl;
import com.normevik.databinding.ToolbarCollapsingBindingImpl;
import com.normevik.databinding.ToolbarCollapsingCustomInfoPageBindingImpl;
import com.normevik.databinding.VideoEventLayoutBindingImpl;
import com.normevik.databinding.ViewCustomButtonFilledBindingImpl;
import com.normevik.databinding.VodCustomCardViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Has no instance fields, so every instance behaves the same and reads only the static tables.
  * The internal ids run from 1 to 227 with no gaps, in the alphabetical order of the layout names
  * as written. That density is what lets getDataBinder split them into fixed blocks of fifty. A
  * layout needs four matching pieces: a constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in
  * the block method its id falls into, and a tag entry in InnerLayoutIdLookup. Leaving any one out
  * breaks lookup in one direction for that layout.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Internal id 1 is the lowest. Numbering starts at 1 because SparseIntArray.get returns 0 for a
    * missing key, and getDataBinder reads 0 as unknown. (1-1)/50 = 0 sends this id to
    * internalGetViewDataBinding0, which accepts only the tag "layout/account_config_0".
    */
   private static final int LAYOUT_ACCOUNTCONFIG = 1;

   /**
    * Internal id 2; (2-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_chapter_info_0".
    */
   private static final int LAYOUT_ACTIVITYCHAPTERINFO = 2;

   /**
    * Internal id 3; (3-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_choose_product_0".
    */
   private static final int LAYOUT_ACTIVITYCHOOSEPRODUCT = 3;

   /**
    * Internal id 4; (4-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_info_0".
    */
   private static final int LAYOUT_ACTIVITYINFO = 4;

   /**
    * Internal id 5; (5-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_info_custom_image_0".
    */
   private static final int LAYOUT_ACTIVITYINFOCUSTOMIMAGE = 5;

   /**
    * Internal id 6; (6-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_login_0".
    */
   private static final int LAYOUT_ACTIVITYLOGIN = 6;

   /**
    * Internal id 7; (7-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_login_provider_0".
    */
   private static final int LAYOUT_ACTIVITYLOGINPROVIDER = 7;

   /**
    * Internal id 8; (8-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_main_0".
    */
   private static final int LAYOUT_ACTIVITYMAIN = 8;

   /**
    * Internal id 9; (9-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only the
    * tag "layout/activity_mosaic_view_0".
    */
   private static final int LAYOUT_ACTIVITYMOSAICVIEW = 9;

   /**
    * Internal id 10; (10-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_mytv_0".
    */
   private static final int LAYOUT_ACTIVITYMYTV = 10;

   /**
    * Internal id 11; (11-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_new_password_0".
    */
   private static final int LAYOUT_ACTIVITYNEWPASSWORD = 11;

   /**
    * Internal id 12; (12-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_password_recovery_0".
    */
   private static final int LAYOUT_ACTIVITYPASSWORDRECOVERY = 12;

   /**
    * Internal id 13; (13-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_profile_selector_0".
    */
   private static final int LAYOUT_ACTIVITYPROFILESELECTOR = 13;

   /**
    * Internal id 14; (14-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_recording_0".
    */
   private static final int LAYOUT_ACTIVITYRECORDING = 14;

   /**
    * Internal id 15; (15-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_recordings_settings_0".
    */
   private static final int LAYOUT_ACTIVITYRECORDINGSSETTINGS = 15;

   /**
    * Internal id 16; (16-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_register_0".
    */
   private static final int LAYOUT_ACTIVITYREGISTER = 16;

   /**
    * Internal id 17; (17-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_remember_0".
    */
   private static final int LAYOUT_ACTIVITYREMEMBER = 17;

   /**
    * Internal id 18; (18-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_remove_devices_0".
    */
   private static final int LAYOUT_ACTIVITYREMOVEDEVICES = 18;

   /**
    * Internal id 19; (19-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_search_all_0".
    */
   private static final int LAYOUT_ACTIVITYSEARCHALL = 19;

   /**
    * Internal id 20; (20-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_splash_0".
    */
   private static final int LAYOUT_ACTIVITYSPLASH = 20;

   /**
    * Internal id 21; (21-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_sub_settings_0".
    */
   private static final int LAYOUT_ACTIVITYSUBSETTINGS = 21;

   /**
    * Internal id 22; (22-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_video_0".
    */
   private static final int LAYOUT_ACTIVITYVIDEO = 22;

   /**
    * Internal id 23; (23-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/activity_webview_0".
    */
   private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

   /**
    * Internal id 24; (24-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/back_from_store_bar_0".
    */
   private static final int LAYOUT_BACKFROMSTOREBAR = 24;

   /**
    * Internal id 25; (25-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/bottom_sheet_infoplayer_0".
    */
   private static final int LAYOUT_BOTTOMSHEETINFOPLAYER = 25;

   /**
    * Internal id 26; (26-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/bottom_sheet_selector_audio_player_0".
    */
   private static final int LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER = 26;

   /**
    * Internal id 27; (27-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/cancel_button_with_text_0".
    */
   private static final int LAYOUT_CANCELBUTTONWITHTEXT = 27;

   /**
    * Internal id 28; (28-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/cast_custom_card_view_0".
    */
   private static final int LAYOUT_CASTCUSTOMCARDVIEW = 28;

   /**
    * Internal id 29; (29-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/checkbox_setting_0".
    */
   private static final int LAYOUT_CHECKBOXSETTING = 29;

   /**
    * Internal id 30; (30-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/content_main_0".
    */
   private static final int LAYOUT_CONTENTMAIN = 30;

   /**
    * Internal id 31; (31-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/custom_channel_logo_0".
    */
   private static final int LAYOUT_CUSTOMCHANNELLOGO = 31;

   /**
    * Internal id 32; (32-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/custom_title_layout_0".
    */
   private static final int LAYOUT_CUSTOMTITLELAYOUT = 32;

   /**
    * Internal id 33; (33-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_change_environment_0".
    */
   private static final int LAYOUT_DIALOGCHANGEENVIRONMENT = 33;

   /**
    * Internal id 34; (34-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_delete_pin_0".
    */
   private static final int LAYOUT_DIALOGDELETEPIN = 34;

   /**
    * Internal id 35; (35-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_delete_profile_0".
    */
   private static final int LAYOUT_DIALOGDELETEPROFILE = 35;

   /**
    * Internal id 36; (36-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_delete_recording_0".
    */
   private static final int LAYOUT_DIALOGDELETERECORDING = 36;

   /**
    * Internal id 37; (37-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_filter_layout_0".
    */
   private static final int LAYOUT_DIALOGFILTERLAYOUT = 37;

   /**
    * Internal id 38; (38-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_generic_0".
    */
   private static final int LAYOUT_DIALOGGENERIC = 38;

   /**
    * Internal id 39; (39-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_jump_filter_layout_0".
    */
   private static final int LAYOUT_DIALOGJUMPFILTERLAYOUT = 39;

   /**
    * Internal id 40; (40-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_list_action_0".
    */
   private static final int LAYOUT_DIALOGLISTACTION = 40;

   /**
    * Internal id 41; (41-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_live_filter_layout_0".
    */
   private static final int LAYOUT_DIALOGLIVEFILTERLAYOUT = 41;

   /**
    * Internal id 42; (42-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_logout_0".
    */
   private static final int LAYOUT_DIALOGLOGOUT = 42;

   /**
    * Internal id 43; (43-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_multi_options_0".
    */
   private static final int LAYOUT_DIALOGMULTIOPTIONS = 43;

   /**
    * Internal id 44; (44-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_offer_terms_and_conditions_0".
    */
   private static final int LAYOUT_DIALOGOFFERTERMSANDCONDITIONS = 44;

   /**
    * Internal id 45; (45-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_password_0".
    */
   private static final int LAYOUT_DIALOGPASSWORD = 45;

   /**
    * Internal id 46; (46-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_pay_offer_0".
    */
   private static final int LAYOUT_DIALOGPAYOFFER = 46;

   /**
    * Internal id 47; (47-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_pin_0".
    */
   private static final int LAYOUT_DIALOGPIN = 47;

   /**
    * Internal id 48; (48-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_profile_pin_0".
    */
   private static final int LAYOUT_DIALOGPROFILEPIN = 48;

   /**
    * Internal id 49; (49-1)/50 = 0 routes it to internalGetViewDataBinding0, which accepts only
    * the tag "layout/dialog_record_type_0".
    */
   private static final int LAYOUT_DIALOGRECORDTYPE = 49;

   /**
    * Internal id 50 is the last of block 0. (50-1)/50 = 49/50 = 0, so internalGetViewDataBinding0
    * still handles it and requires the tag "layout/dialog_simple_message_0".
    */
   private static final int LAYOUT_DIALOGSIMPLEMESSAGE = 50;

   /**
    * Internal id 51 is the first of block 1. (51-1)/50 = 1, so internalGetViewDataBinding1 handles
    * it and requires the tag "layout/dialog_tooltip_0".
    */
   private static final int LAYOUT_DIALOGTOOLTIP = 51;

   /**
    * Internal id 52; (52-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/dialog_upcoming_events_layout_0".
    */
   private static final int LAYOUT_DIALOGUPCOMINGEVENTSLAYOUT = 52;

   /**
    * Internal id 53; (53-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/dialog_vod_filter_layout_0".
    */
   private static final int LAYOUT_DIALOGVODFILTERLAYOUT = 53;

   /**
    * Internal id 54; (54-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/dialog_webview_0".
    */
   private static final int LAYOUT_DIALOGWEBVIEW = 54;

   /**
    * Internal id 55; (55-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/empty_content_0".
    */
   private static final int LAYOUT_EMPTYCONTENT = 55;

   /**
    * Internal id 56; (56-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/empty_favourites_layout_0".
    */
   private static final int LAYOUT_EMPTYFAVOURITESLAYOUT = 56;

   /**
    * Internal id 57; (57-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/epg_event_layout_0".
    */
   private static final int LAYOUT_EPGEVENTLAYOUT = 57;

   /**
    * Internal id 58; (58-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/epg_filter_layout_0".
    */
   private static final int LAYOUT_EPGFILTERLAYOUT = 58;

   /**
    * Internal id 59; (59-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/expandable_text_view_0".
    */
   private static final int LAYOUT_EXPANDABLETEXTVIEW = 59;

   /**
    * Internal id 60; (60-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/filter_custom_card_view_0".
    */
   private static final int LAYOUT_FILTERCUSTOMCARDVIEW = 60;

   /**
    * Internal id 61; (61-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/filter_list_0".
    */
   private static final int LAYOUT_FILTERLIST = 61;

   /**
    * Internal id 62; (62-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_account_0".
    */
   private static final int LAYOUT_FRAGMENTACCOUNT = 62;

   /**
    * Internal id 63; (63-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_ask_password_recovery_0".
    */
   private static final int LAYOUT_FRAGMENTASKPASSWORDRECOVERY = 63;

   /**
    * Internal id 64; (64-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_audio_config_0".
    */
   private static final int LAYOUT_FRAGMENTAUDIOCONFIG = 64;

   /**
    * Internal id 65; (65-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_avatars_0".
    */
   private static final int LAYOUT_FRAGMENTAVATARS = 65;

   /**
    * Internal id 66; (66-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_box_0".
    */
   private static final int LAYOUT_FRAGMENTBOX = 66;

   /**
    * Internal id 67; (67-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_catalog_0".
    */
   private static final int LAYOUT_FRAGMENTCATALOG = 67;

   /**
    * Internal id 68; (68-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_companion_app_0".
    */
   private static final int LAYOUT_FRAGMENTCOMPANIONAPP = 68;

   /**
    * Internal id 69; (69-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_devices_0".
    */
   private static final int LAYOUT_FRAGMENTDEVICES = 69;

   /**
    * Internal id 70; (70-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_downloads_0".
    */
   private static final int LAYOUT_FRAGMENTDOWNLOADS = 70;

   /**
    * Internal id 71; (71-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_dvr_padding_0".
    */
   private static final int LAYOUT_FRAGMENTDVRPADDING = 71;

   /**
    * Internal id 72; (72-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_email_confirmation_0".
    */
   private static final int LAYOUT_FRAGMENTEMAILCONFIRMATION = 72;

   /**
    * Internal id 73; (73-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_email_sent_0".
    */
   private static final int LAYOUT_FRAGMENTEMAILSENT = 73;

   /**
    * Internal id 74; (74-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_empty_0".
    */
   private static final int LAYOUT_FRAGMENTEMPTY = 74;

   /**
    * Internal id 75; (75-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_environment_0".
    */
   private static final int LAYOUT_FRAGMENTENVIRONMENT = 75;

   /**
    * Internal id 76; (76-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_epg_0".
    */
   private static final int LAYOUT_FRAGMENTEPG = 76;

   /**
    * Internal id 77; (77-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_faq_0".
    */
   private static final int LAYOUT_FRAGMENTFAQ = 77;

   /**
    * Internal id 78; (78-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_favourites_channels_0".
    */
   private static final int LAYOUT_FRAGMENTFAVOURITESCHANNELS = 78;

   /**
    * Internal id 79; (79-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_help_0".
    */
   private static final int LAYOUT_FRAGMENTHELP = 79;

   /**
    * Internal id 80; (80-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_home_0".
    */
   private static final int LAYOUT_FRAGMENTHOME = 80;

   /**
    * Internal id 81; (81-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_info_page_0".
    */
   private static final int LAYOUT_FRAGMENTINFOPAGE = 81;

   /**
    * Internal id 82; (82-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_info_page_season_0".
    */
   private static final int LAYOUT_FRAGMENTINFOPAGESEASON = 82;

   /**
    * Internal id 83; (83-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_language_0".
    */
   private static final int LAYOUT_FRAGMENTLANGUAGE = 83;

   /**
    * Internal id 84; (84-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_live_0".
    */
   private static final int LAYOUT_FRAGMENTLIVE = 84;

   /**
    * Internal id 85; (85-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_live_tv_0".
    */
   private static final int LAYOUT_FRAGMENTLIVETV = 85;

   /**
    * Internal id 86; (86-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_modify_pin_0".
    */
   private static final int LAYOUT_FRAGMENTMODIFYPIN = 86;

   /**
    * Internal id 87; (87-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_movie_info_page_0".
    */
   private static final int LAYOUT_FRAGMENTMOVIEINFOPAGE = 87;

   /**
    * Internal id 88; (88-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_new_password_0".
    */
   private static final int LAYOUT_FRAGMENTNEWPASSWORD = 88;

   /**
    * Internal id 89; (89-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_parental_rating_0".
    */
   private static final int LAYOUT_FRAGMENTPARENTALRATING = 89;

   /**
    * Internal id 90; (90-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_password_change_error_0".
    */
   private static final int LAYOUT_FRAGMENTPASSWORDCHANGEERROR = 90;

   /**
    * Internal id 91; (91-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_password_change_success_0".
    */
   private static final int LAYOUT_FRAGMENTPASSWORDCHANGESUCCESS = 91;

   /**
    * Internal id 92; (92-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_pin_edition_0".
    */
   private static final int LAYOUT_FRAGMENTPINEDITION = 92;

   /**
    * Internal id 93; (93-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_playback_options_0".
    */
   private static final int LAYOUT_FRAGMENTPLAYBACKOPTIONS = 93;

   /**
    * Internal id 94; (94-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_playback_options_selector_0".
    */
   private static final int LAYOUT_FRAGMENTPLAYBACKOPTIONSSELECTOR = 94;

   /**
    * Internal id 95; (95-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_profile_0".
    */
   private static final int LAYOUT_FRAGMENTPROFILE = 95;

   /**
    * Internal id 96; (96-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_profile_pr_0".
    */
   private static final int LAYOUT_FRAGMENTPROFILEPR = 96;

   /**
    * This constant has value 99 even though it is declared before ids 97 and 98. The constants are
    * declared in order of their own names, while their values follow the layout names.
    * "fragment_profiles_edition" sorts after "fragment_profile_selector" and
    * "fragment_profile_types" because '_' comes before 's'. (99-1)/50 = 1, so block 1 handles it
    * with the tag "layout/fragment_profiles_edition_0".
    */
   private static final int LAYOUT_FRAGMENTPROFILESEDITION = 99;

   /**
    * Internal id 97; (97-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_profile_selector_0". Its declaration comes after id 99 because
    * declarations are sorted by constant name.
    */
   private static final int LAYOUT_FRAGMENTPROFILESELECTOR = 97;

   /**
    * Internal id 98; (98-1)/50 = 1 routes it to internalGetViewDataBinding1, which accepts only
    * the tag "layout/fragment_profile_types_0".
    */
   private static final int LAYOUT_FRAGMENTPROFILETYPES = 98;

   /**
    * Internal id 100 is the last of block 1. (100-1)/50 = 99/50 = 1, so
    * internalGetViewDataBinding1 handles it and requires the tag
    * "layout/fragment_program_info_page_0".
    */
   private static final int LAYOUT_FRAGMENTPROGRAMINFOPAGE = 100;

   /**
    * Internal id 101 is the first of block 2. (101-1)/50 = 2, so internalGetViewDataBinding2
    * handles it and requires the tag "layout/fragment_rails_0".
    */
   private static final int LAYOUT_FRAGMENTRAILS = 101;

   /**
    * Internal id 102; (102-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_recordings_0".
    */
   private static final int LAYOUT_FRAGMENTRECORDINGS = 102;

   /**
    * Internal id 103; (103-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_register_0".
    */
   private static final int LAYOUT_FRAGMENTREGISTER = 103;

   /**
    * Internal id 104; (104-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_search_0".
    */
   private static final int LAYOUT_FRAGMENTSEARCH = 104;

   /**
    * Internal id 105; (105-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_series_info_page_0".
    */
   private static final int LAYOUT_FRAGMENTSERIESINFOPAGE = 105;

   /**
    * Internal id 106; (106-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_settings_0".
    */
   private static final int LAYOUT_FRAGMENTSETTINGS = 106;

   /**
    * Internal id 107; (107-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_subscriptions_0".
    */
   private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 107;

   /**
    * Internal id 108; (108-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_subscriptions_info_page_0".
    */
   private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSINFOPAGE = 108;

   /**
    * Internal id 109; (109-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_system_info_0".
    */
   private static final int LAYOUT_FRAGMENTSYSTEMINFO = 109;

   /**
    * Internal id 110; (110-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_terms_and_conditions_0".
    */
   private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 110;

   /**
    * Internal id 111; (111-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_terms_of_use_0".
    */
   private static final int LAYOUT_FRAGMENTTERMSOFUSE = 111;

   /**
    * Internal id 112; (112-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_validate_code_0".
    */
   private static final int LAYOUT_FRAGMENTVALIDATECODE = 112;

   /**
    * Internal id 113; (113-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/fragment_vod_0".
    */
   private static final int LAYOUT_FRAGMENTVOD = 113;

   /**
    * Internal id 114; (114-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_account_config_category_0".
    */
   private static final int LAYOUT_HOLDERACCOUNTCONFIGCATEGORY = 114;

   /**
    * Internal id 115; (115-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_asset_info_0".
    */
   private static final int LAYOUT_HOLDERASSETINFO = 115;

   /**
    * Internal id 116; (116-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_carousel_0".
    */
   private static final int LAYOUT_HOLDERCAROUSEL = 116;

   /**
    * Internal id 117; (117-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_cast_and_crew_0".
    */
   private static final int LAYOUT_HOLDERCASTANDCREW = 117;

   /**
    * Internal id 118; (118-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_channel_0".
    */
   private static final int LAYOUT_HOLDERCHANNEL = 118;

   /**
    * Internal id 119; (119-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_channel_home_0".
    */
   private static final int LAYOUT_HOLDERCHANNELHOME = 119;

   /**
    * Internal id 120; (120-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_channel_home_grid_0".
    */
   private static final int LAYOUT_HOLDERCHANNELHOMEGRID = 120;

   /**
    * Internal id 121; (121-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_chapter_0".
    */
   private static final int LAYOUT_HOLDERCHAPTER = 121;

   /**
    * Internal id 122; (122-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_days_0".
    */
   private static final int LAYOUT_HOLDERDAYS = 122;

   /**
    * Internal id 123; (123-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_device_0".
    */
   private static final int LAYOUT_HOLDERDEVICE = 123;

   /**
    * Internal id 124; (124-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_device_detailed_0".
    */
   private static final int LAYOUT_HOLDERDEVICEDETAILED = 124;

   /**
    * Internal id 125; (125-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_dialog_filter_0".
    */
   private static final int LAYOUT_HOLDERDIALOGFILTER = 125;

   /**
    * Internal id 126; (126-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_dialog_vod_filter_0".
    */
   private static final int LAYOUT_HOLDERDIALOGVODFILTER = 126;

   /**
    * Internal id 127; (127-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_dialog_vod_filter_pivot_0".
    */
   private static final int LAYOUT_HOLDERDIALOGVODFILTERPIVOT = 127;

   /**
    * Internal id 128; (128-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_empty_live_0".
    */
   private static final int LAYOUT_HOLDEREMPTYLIVE = 128;

   /**
    * Internal id 129; (129-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_empty_vod_0".
    */
   private static final int LAYOUT_HOLDEREMPTYVOD = 129;

   /**
    * Internal id 130; (130-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_environment_0".
    */
   private static final int LAYOUT_HOLDERENVIRONMENT = 130;

   /**
    * Internal id 131; (131-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_epg_channel_0".
    */
   private static final int LAYOUT_HOLDEREPGCHANNEL = 131;

   /**
    * Internal id 132; (132-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_epg_filter_0".
    */
   private static final int LAYOUT_HOLDEREPGFILTER = 132;

   /**
    * Internal id 133; (133-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_epg_jump_filter_0".
    */
   private static final int LAYOUT_HOLDEREPGJUMPFILTER = 133;

   /**
    * Internal id 134; (134-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_epg_programs_0".
    */
   private static final int LAYOUT_HOLDEREPGPROGRAMS = 134;

   /**
    * Internal id 135; (135-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_epg_quick_filter_0".
    */
   private static final int LAYOUT_HOLDEREPGQUICKFILTER = 135;

   /**
    * Internal id 136; (136-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_fast_channel_0".
    */
   private static final int LAYOUT_HOLDERFASTCHANNEL = 136;

   /**
    * Internal id 137; (137-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_favourite_channel_0".
    */
   private static final int LAYOUT_HOLDERFAVOURITECHANNEL = 137;

   /**
    * Internal id 138; (138-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_filter_chip_0".
    */
   private static final int LAYOUT_HOLDERFILTERCHIP = 138;

   /**
    * Internal id 139; (139-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_hours_0".
    */
   private static final int LAYOUT_HOLDERHOURS = 139;

   /**
    * Internal id 140; (140-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_info_page_episode_0".
    */
   private static final int LAYOUT_HOLDERINFOPAGEEPISODE = 140;

   /**
    * Internal id 141; (141-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_info_page_playback_options_0".
    */
   private static final int LAYOUT_HOLDERINFOPAGEPLAYBACKOPTIONS = 141;

   /**
    * Internal id 142; (142-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_language_0".
    */
   private static final int LAYOUT_HOLDERLANGUAGE = 142;

   /**
    * Internal id 143; (143-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_live_and_upcoming_card_view_0".
    */
   private static final int LAYOUT_HOLDERLIVEANDUPCOMINGCARDVIEW = 143;

   /**
    * Internal id 144; (144-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_more_profiles_0".
    */
   private static final int LAYOUT_HOLDERMOREPROFILES = 144;

   /**
    * Internal id 145; (145-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_nested_0".
    */
   private static final int LAYOUT_HOLDERNESTED = 145;

   /**
    * Internal id 146; (146-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_option_button_0".
    */
   private static final int LAYOUT_HOLDEROPTIONBUTTON = 146;

   /**
    * Internal id 147; (147-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_playback_options_0".
    */
   private static final int LAYOUT_HOLDERPLAYBACKOPTIONS = 147;

   /**
    * Internal id 148; (148-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_playback_options_category_0".
    */
   private static final int LAYOUT_HOLDERPLAYBACKOPTIONSCATEGORY = 148;

   /**
    * Internal id 149; (149-1)/50 = 2 routes it to internalGetViewDataBinding2, which accepts only
    * the tag "layout/holder_player_episode_0".
    */
   private static final int LAYOUT_HOLDERPLAYEREPISODE = 149;

   /**
    * Internal id 150 is the last of block 2. (150-1)/50 = 149/50 = 2, so
    * internalGetViewDataBinding2 handles it and requires the tag "layout/holder_player_season_0".
    */
   private static final int LAYOUT_HOLDERPLAYERSEASON = 150;

   /**
    * Internal id 151 is the first of block 3. (151-1)/50 = 3, so internalGetViewDataBinding3
    * handles it and requires the tag "layout/holder_product_0".
    */
   private static final int LAYOUT_HOLDERPRODUCT = 151;

   /**
    * Internal id 152; (152-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_profile_0".
    */
   private static final int LAYOUT_HOLDERPROFILE = 152;

   /**
    * Internal id 153; (153-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_profile_field_0".
    */
   private static final int LAYOUT_HOLDERPROFILEFIELD = 153;

   /**
    * Internal id 154; (154-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_purchase_option_0".
    */
   private static final int LAYOUT_HOLDERPURCHASEOPTION = 154;

   /**
    * Internal id 155; (155-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_quality_0".
    */
   private static final int LAYOUT_HOLDERQUALITY = 155;

   /**
    * Internal id 156; (156-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_rating_0".
    */
   private static final int LAYOUT_HOLDERRATING = 156;

   /**
    * Internal id 157; (157-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_recording_0".
    */
   private static final int LAYOUT_HOLDERRECORDING = 157;

   /**
    * Internal id 158; (158-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_recording_delete_0".
    */
   private static final int LAYOUT_HOLDERRECORDINGDELETE = 158;

   /**
    * Internal id 159; (159-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_selectable_0".
    */
   private static final int LAYOUT_HOLDERSELECTABLE = 159;

   /**
    * Internal id 160; (160-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_setting_0".
    */
   private static final int LAYOUT_HOLDERSETTING = 160;

   /**
    * Internal id 161; (161-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_setting_logout_0".
    */
   private static final int LAYOUT_HOLDERSETTINGLOGOUT = 161;

   /**
    * Internal id 162; (162-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_setting_parental_rating_0".
    */
   private static final int LAYOUT_HOLDERSETTINGPARENTALRATING = 162;

   /**
    * Internal id 163; (163-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_setting_text_0".
    */
   private static final int LAYOUT_HOLDERSETTINGTEXT = 163;

   /**
    * Internal id 164; (164-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_simple_action_0".
    */
   private static final int LAYOUT_HOLDERSIMPLEACTION = 164;

   /**
    * Internal id 165; (165-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_sorting_0".
    */
   private static final int LAYOUT_HOLDERSORTING = 165;

   /**
    * Internal id 166; (166-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_subscription_0".
    */
   private static final int LAYOUT_HOLDERSUBSCRIPTION = 166;

   /**
    * Internal id 167; (167-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_subscription_header_0".
    */
   private static final int LAYOUT_HOLDERSUBSCRIPTIONHEADER = 167;

   /**
    * Internal id 168; (168-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_suggestion_text_0".
    */
   private static final int LAYOUT_HOLDERSUGGESTIONTEXT = 168;

   /**
    * Internal id 169; (169-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_system_info_0".
    */
   private static final int LAYOUT_HOLDERSYSTEMINFO = 169;

   /**
    * Internal id 170; (170-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_upcoming_event_0".
    */
   private static final int LAYOUT_HOLDERUPCOMINGEVENT = 170;

   /**
    * Internal id 171; (171-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_username_0".
    */
   private static final int LAYOUT_HOLDERUSERNAME = 171;

   /**
    * Internal id 172; (172-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_vod_0".
    */
   private static final int LAYOUT_HOLDERVOD = 172;

   /**
    * Internal id 173; (173-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_vod_related_content_0".
    */
   private static final int LAYOUT_HOLDERVODRELATEDCONTENT = 173;

   /**
    * Internal id 174; (174-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/holder_vod_search_0".
    */
   private static final int LAYOUT_HOLDERVODSEARCH = 174;

   /**
    * Internal id 175; (175-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/icon_card_view_0".
    */
   private static final int LAYOUT_ICONCARDVIEW = 175;

   /**
    * Internal id 176; (176-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/image_toolbar_0".
    */
   private static final int LAYOUT_IMAGETOOLBAR = 176;

   /**
    * Internal id 177; (177-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/image_toolbar_with_back_button_0".
    */
   private static final int LAYOUT_IMAGETOOLBARWITHBACKBUTTON = 177;

   /**
    * Internal id 178; (178-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/info_page_action_buttons_layout_0".
    */
   private static final int LAYOUT_INFOPAGEACTIONBUTTONSLAYOUT = 178;

   /**
    * Internal id 179; (179-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/info_page_offer_info_layout_0".
    */
   private static final int LAYOUT_INFOPAGEOFFERINFOLAYOUT = 179;

   /**
    * Internal id 180; (180-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/info_page_program_action_buttons_layout_0".
    */
   private static final int LAYOUT_INFOPAGEPROGRAMACTIONBUTTONSLAYOUT = 180;

   /**
    * Internal id 181; (181-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/inner_banner_view_0".
    */
   private static final int LAYOUT_INNERBANNERVIEW = 181;

   /**
    * Internal id 182; (182-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_audio_selector_0".
    */
   private static final int LAYOUT_ITEMAUDIOSELECTOR = 182;

   /**
    * Internal id 183; (183-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_custom_audio_selector_0".
    */
   private static final int LAYOUT_ITEMCUSTOMAUDIOSELECTOR = 183;

   /**
    * Internal id 184; (184-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_custom_subtitle_selector_0".
    */
   private static final int LAYOUT_ITEMCUSTOMSUBTITLESELECTOR = 184;

   /**
    * Internal id 185; (185-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_empty_holder_0".
    */
   private static final int LAYOUT_ITEMEMPTYHOLDER = 185;

   /**
    * Internal id 186; (186-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_home_nested_0".
    */
   private static final int LAYOUT_ITEMHOMENESTED = 186;

   /**
    * Internal id 187; (187-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_hub_0".
    */
   private static final int LAYOUT_ITEMHUB = 187;

   /**
    * Internal id 188; (188-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_pie_chart_0".
    */
   private static final int LAYOUT_ITEMPIECHART = 188;

   /**
    * Internal id 189; (189-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_quality_selector_0".
    */
   private static final int LAYOUT_ITEMQUALITYSELECTOR = 189;

   /**
    * Internal id 190; (190-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_rails_banner_0".
    */
   private static final int LAYOUT_ITEMRAILSBANNER = 190;

   /**
    * Internal id 191; (191-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_rails_hub_0".
    */
   private static final int LAYOUT_ITEMRAILSHUB = 191;

   /**
    * Internal id 192; (192-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_base_config_0".
    */
   private static final int LAYOUT_ITEMRECORDINGBASECONFIG = 192;

   /**
    * Internal id 193; (193-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_config_0".
    */
   private static final int LAYOUT_ITEMRECORDINGCONFIG = 193;

   /**
    * Internal id 194; (194-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_config_item_0".
    */
   private static final int LAYOUT_ITEMRECORDINGCONFIGITEM = 194;

   /**
    * Internal id 195; (195-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_nested_0".
    */
   private static final int LAYOUT_ITEMRECORDINGNESTED = 195;

   /**
    * Internal id 196; (196-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_settings_default_0".
    */
   private static final int LAYOUT_ITEMRECORDINGSETTINGSDEFAULT = 196;

   /**
    * Internal id 197; (197-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recording_settings_quota_0".
    */
   private static final int LAYOUT_ITEMRECORDINGSETTINGSQUOTA = 197;

   /**
    * Internal id 198; (198-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_recordings_delete_all_button_0".
    */
   private static final int LAYOUT_ITEMRECORDINGSDELETEALLBUTTON = 198;

   /**
    * Internal id 199; (199-1)/50 = 3 routes it to internalGetViewDataBinding3, which accepts only
    * the tag "layout/item_search_category_0".
    */
   private static final int LAYOUT_ITEMSEARCHCATEGORY = 199;

   /**
    * Internal id 200 is the last of block 3. (200-1)/50 = 199/50 = 3, so
    * internalGetViewDataBinding3 handles it and requires the tag "layout/item_season_dropdown_0".
    */
   private static final int LAYOUT_ITEMSEASONDROPDOWN = 200;

   /**
    * Internal id 201 is the first of block 4. (201-1)/50 = 4, so internalGetViewDataBinding4
    * handles it and requires the tag "layout/item_subtitle_selector_0".
    */
   private static final int LAYOUT_ITEMSUBTITLESELECTOR = 201;

   /**
    * Internal id 202; (202-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/item_vod_nested_0".
    */
   private static final int LAYOUT_ITEMVODNESTED = 202;

   /**
    * Internal id 203; (203-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/layout_custom_duplex_eas_0".
    */
   private static final int LAYOUT_LAYOUTCUSTOMDUPLEXEAS = 203;

   /**
    * Internal id 204; (204-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/layout_native_ads_0".
    */
   private static final int LAYOUT_LAYOUTNATIVEADS = 204;

   /**
    * Internal id 205; (205-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/live_custom_card_view_0".
    */
   private static final int LAYOUT_LIVECUSTOMCARDVIEW = 205;

   /**
    * Internal id 206; (206-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/loading_0".
    */
   private static final int LAYOUT_LOADING = 206;

   /**
    * Internal id 207; (207-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/no_connection_layout_0".
    */
   private static final int LAYOUT_NOCONNECTIONLAYOUT = 207;

   /**
    * Internal id 208; (208-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/no_wifi_dialog_0".
    */
   private static final int LAYOUT_NOWIFIDIALOG = 208;

   /**
    * Internal id 209; (209-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/password_requirements_layout_0".
    */
   private static final int LAYOUT_PASSWORDREQUIREMENTSLAYOUT = 209;

   /**
    * Internal id 210; (210-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/pin_edition_layout_0".
    */
   private static final int LAYOUT_PINEDITIONLAYOUT = 210;

   /**
    * Internal id 211; (211-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/player_episodes_layout_0".
    */
   private static final int LAYOUT_PLAYEREPISODESLAYOUT = 211;

   /**
    * Internal id 212; (212-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/player_layout_0".
    */
   private static final int LAYOUT_PLAYERLAYOUT = 212;

   /**
    * Internal id 213; (213-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/program_custom_card_view_0".
    */
   private static final int LAYOUT_PROGRAMCUSTOMCARDVIEW = 213;

   /**
    * Internal id 214; (214-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/radio_button_layout_0".
    */
   private static final int LAYOUT_RADIOBUTTONLAYOUT = 214;

   /**
    * Internal id 215; (215-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/recording_custom_card_view_0".
    */
   private static final int LAYOUT_RECORDINGCUSTOMCARDVIEW = 215;

   /**
    * Internal id 216; (216-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/scrubbing_view_0".
    */
   private static final int LAYOUT_SCRUBBINGVIEW = 216;

   /**
    * Internal id 217; (217-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/selector_custom_audio_player_dialog_0".
    */
   private static final int LAYOUT_SELECTORCUSTOMAUDIOPLAYERDIALOG = 217;

   /**
    * Internal id 218; (218-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/selector_custom_quality_player_dialog_0".
    */
   private static final int LAYOUT_SELECTORCUSTOMQUALITYPLAYERDIALOG = 218;

   /**
    * Internal id 219; (219-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/skip_buttons_layout_0".
    */
   private static final int LAYOUT_SKIPBUTTONSLAYOUT = 219;

   /**
    * Internal id 220; (220-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/toolbar_0".
    */
   private static final int LAYOUT_TOOLBAR = 220;

   /**
    * Internal id 221; (221-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/toolbar_back_button_0".
    */
   private static final int LAYOUT_TOOLBARBACKBUTTON = 221;

   /**
    * Internal id 222; (222-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/toolbar_back_button_with_filter_button_0".
    */
   private static final int LAYOUT_TOOLBARBACKBUTTONWITHFILTERBUTTON = 222;

   /**
    * Internal id 223; (223-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/toolbar_collapsing_0".
    */
   private static final int LAYOUT_TOOLBARCOLLAPSING = 223;

   /**
    * Internal id 224; (224-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/toolbar_collapsing_custom_info_page_0".
    */
   private static final int LAYOUT_TOOLBARCOLLAPSINGCUSTOMINFOPAGE = 224;

   /**
    * Internal id 225; (225-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/video_event_layout_0".
    */
   private static final int LAYOUT_VIDEOEVENTLAYOUT = 225;

   /**
    * Internal id 226; (226-1)/50 = 4 routes it to internalGetViewDataBinding4, which accepts only
    * the tag "layout/view_custom_button_filled_0".
    */
   private static final int LAYOUT_VIEWCUSTOMBUTTONFILLED = 226;

   /**
    * Internal id 227 is the highest. (227-1)/50 = 4 routes it to internalGetViewDataBinding4,
    * which accepts only the tag "layout/vod_custom_card_view_0". 227 is also the count of entries
    * in both the layout table and the tag table.
    */
   private static final int LAYOUT_VODCUSTOMCARDVIEW = 227;

  /**
   * Translates the layout id given to either getDataBinder overload into an internal id from 1 to
   * 227. A key that was never put reads back as 0 from SparseIntArray.get. That is why no internal
   * id is 0, and why the callers test for a value above zero before going on. The capacity of 227
   * equals the number of puts in the static block below, so the array is sized for every entry
   * from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(227);

  static {
    // Runs once when the class initializes, so the table is full before any getDataBinder call
    // reads it. Each key must differ from the others. A second put with an equal key would
    // overwrite the earlier internal id and leave that constant unreachable from getDataBinder.
    // The puts follow the alphabetical order of the layout names, the same order as the internal
    // id values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_config, LAYOUT_ACCOUNTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter_info, LAYOUT_ACTIVITYCHAPTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_product, LAYOUT_ACTIVITYCHOOSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_custom_image, LAYOUT_ACTIVITYINFOCUSTOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_provider, LAYOUT_ACTIVITYLOGINPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mosaic_view, LAYOUT_ACTIVITYMOSAICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mytv, LAYOUT_ACTIVITYMYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_recovery, LAYOUT_ACTIVITYPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_selector, LAYOUT_ACTIVITYPROFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordings_settings, LAYOUT_ACTIVITYRECORDINGSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remember, LAYOUT_ACTIVITYREMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_devices, LAYOUT_ACTIVITYREMOVEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_settings, LAYOUT_ACTIVITYSUBSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_from_store_bar, LAYOUT_BACKFROMSTOREBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_infoplayer, LAYOUT_BOTTOMSHEETINFOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_selector_audio_player, LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_button_with_text, LAYOUT_CANCELBUTTONWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cast_custom_card_view, LAYOUT_CASTCUSTOMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_setting, LAYOUT_CHECKBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_channel_logo, LAYOUT_CUSTOMCHANNELLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_title_layout, LAYOUT_CUSTOMTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_environment, LAYOUT_DIALOGCHANGEENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_pin, LAYOUT_DIALOGDELETEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_profile, LAYOUT_DIALOGDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_recording, LAYOUT_DIALOGDELETERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_layout, LAYOUT_DIALOGFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic, LAYOUT_DIALOGGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_jump_filter_layout, LAYOUT_DIALOGJUMPFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_action, LAYOUT_DIALOGLISTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_filter_layout, LAYOUT_DIALOGLIVEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_options, LAYOUT_DIALOGMULTIOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_terms_and_conditions, LAYOUT_DIALOGOFFERTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_offer, LAYOUT_DIALOGPAYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_pin, LAYOUT_DIALOGPROFILEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_type, LAYOUT_DIALOGRECORDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_message, LAYOUT_DIALOGSIMPLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tooltip, LAYOUT_DIALOGTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upcoming_events_layout, LAYOUT_DIALOGUPCOMINGEVENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vod_filter_layout, LAYOUT_DIALOGVODFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_content, LAYOUT_EMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favourites_layout, LAYOUT_EMPTYFAVOURITESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_event_layout, LAYOUT_EPGEVENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epg_filter_layout, LAYOUT_EPGFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_text_view, LAYOUT_EXPANDABLETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_custom_card_view, LAYOUT_FILTERCUSTOMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list, LAYOUT_FILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_password_recovery, LAYOUT_FRAGMENTASKPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_config, LAYOUT_FRAGMENTAUDIOCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatars, LAYOUT_FRAGMENTAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box, LAYOUT_FRAGMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companion_app, LAYOUT_FRAGMENTCOMPANIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dvr_padding, LAYOUT_FRAGMENTDVRPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_confirmation, LAYOUT_FRAGMENTEMAILCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_sent, LAYOUT_FRAGMENTEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_environment, LAYOUT_FRAGMENTENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_channels, LAYOUT_FRAGMENTFAVOURITESCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_page_season, LAYOUT_FRAGMENTINFOPAGESEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_tv, LAYOUT_FRAGMENTLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_pin, LAYOUT_FRAGMENTMODIFYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_info_page, LAYOUT_FRAGMENTMOVIEINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_rating, LAYOUT_FRAGMENTPARENTALRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change_error, LAYOUT_FRAGMENTPASSWORDCHANGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_change_success, LAYOUT_FRAGMENTPASSWORDCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_edition, LAYOUT_FRAGMENTPINEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_options, LAYOUT_FRAGMENTPLAYBACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_options_selector, LAYOUT_FRAGMENTPLAYBACKOPTIONSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_pr, LAYOUT_FRAGMENTPROFILEPR);
    // Internal id 97 is put here, before 98 and 99, because the puts follow the layout names.
    // Among the constant declarations above, id 99 comes first, since those are sorted by constant
    // name instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_selector, LAYOUT_FRAGMENTPROFILESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_types, LAYOUT_FRAGMENTPROFILETYPES);
    // Gets 99, after the entries for 97 and 98 just above. "fragment_profiles_edition" sorts after
    // both "fragment_profile_" names because '_' precedes 's'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profiles_edition, LAYOUT_FRAGMENTPROFILESEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_info_page, LAYOUT_FRAGMENTPROGRAMINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rails, LAYOUT_FRAGMENTRAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recordings, LAYOUT_FRAGMENTRECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_info_page, LAYOUT_FRAGMENTSERIESINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions_info_page, LAYOUT_FRAGMENTSUBSCRIPTIONSINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_info, LAYOUT_FRAGMENTSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_code, LAYOUT_FRAGMENTVALIDATECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_account_config_category, LAYOUT_HOLDERACCOUNTCONFIGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_asset_info, LAYOUT_HOLDERASSETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_carousel, LAYOUT_HOLDERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_cast_and_crew, LAYOUT_HOLDERCASTANDCREW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_channel, LAYOUT_HOLDERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_channel_home, LAYOUT_HOLDERCHANNELHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_channel_home_grid, LAYOUT_HOLDERCHANNELHOMEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_chapter, LAYOUT_HOLDERCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_days, LAYOUT_HOLDERDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_device, LAYOUT_HOLDERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_device_detailed, LAYOUT_HOLDERDEVICEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_dialog_filter, LAYOUT_HOLDERDIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_dialog_vod_filter, LAYOUT_HOLDERDIALOGVODFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_dialog_vod_filter_pivot, LAYOUT_HOLDERDIALOGVODFILTERPIVOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_live, LAYOUT_HOLDEREMPTYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_vod, LAYOUT_HOLDEREMPTYVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_environment, LAYOUT_HOLDERENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_epg_channel, LAYOUT_HOLDEREPGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_epg_filter, LAYOUT_HOLDEREPGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_epg_jump_filter, LAYOUT_HOLDEREPGJUMPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_epg_programs, LAYOUT_HOLDEREPGPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_epg_quick_filter, LAYOUT_HOLDEREPGQUICKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_fast_channel, LAYOUT_HOLDERFASTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_favourite_channel, LAYOUT_HOLDERFAVOURITECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_filter_chip, LAYOUT_HOLDERFILTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_hours, LAYOUT_HOLDERHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_info_page_episode, LAYOUT_HOLDERINFOPAGEEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_info_page_playback_options, LAYOUT_HOLDERINFOPAGEPLAYBACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_language, LAYOUT_HOLDERLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_live_and_upcoming_card_view, LAYOUT_HOLDERLIVEANDUPCOMINGCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_more_profiles, LAYOUT_HOLDERMOREPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_nested, LAYOUT_HOLDERNESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_option_button, LAYOUT_HOLDEROPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_playback_options, LAYOUT_HOLDERPLAYBACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_playback_options_category, LAYOUT_HOLDERPLAYBACKOPTIONSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_episode, LAYOUT_HOLDERPLAYEREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_season, LAYOUT_HOLDERPLAYERSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_product, LAYOUT_HOLDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_profile, LAYOUT_HOLDERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_profile_field, LAYOUT_HOLDERPROFILEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_purchase_option, LAYOUT_HOLDERPURCHASEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_quality, LAYOUT_HOLDERQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_rating, LAYOUT_HOLDERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recording, LAYOUT_HOLDERRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recording_delete, LAYOUT_HOLDERRECORDINGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_selectable, LAYOUT_HOLDERSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_setting, LAYOUT_HOLDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_setting_logout, LAYOUT_HOLDERSETTINGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_setting_parental_rating, LAYOUT_HOLDERSETTINGPARENTALRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_setting_text, LAYOUT_HOLDERSETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_simple_action, LAYOUT_HOLDERSIMPLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_sorting, LAYOUT_HOLDERSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_subscription, LAYOUT_HOLDERSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_subscription_header, LAYOUT_HOLDERSUBSCRIPTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_suggestion_text, LAYOUT_HOLDERSUGGESTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_system_info, LAYOUT_HOLDERSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_upcoming_event, LAYOUT_HOLDERUPCOMINGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_username, LAYOUT_HOLDERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_vod, LAYOUT_HOLDERVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_vod_related_content, LAYOUT_HOLDERVODRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_vod_search, LAYOUT_HOLDERVODSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_card_view, LAYOUT_ICONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_toolbar, LAYOUT_IMAGETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_toolbar_with_back_button, LAYOUT_IMAGETOOLBARWITHBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_page_action_buttons_layout, LAYOUT_INFOPAGEACTIONBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_page_offer_info_layout, LAYOUT_INFOPAGEOFFERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_page_program_action_buttons_layout, LAYOUT_INFOPAGEPROGRAMACTIONBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inner_banner_view, LAYOUT_INNERBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_selector, LAYOUT_ITEMAUDIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_audio_selector, LAYOUT_ITEMCUSTOMAUDIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_subtitle_selector, LAYOUT_ITEMCUSTOMSUBTITLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_holder, LAYOUT_ITEMEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nested, LAYOUT_ITEMHOMENESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hub, LAYOUT_ITEMHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pie_chart, LAYOUT_ITEMPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quality_selector, LAYOUT_ITEMQUALITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rails_banner, LAYOUT_ITEMRAILSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rails_hub, LAYOUT_ITEMRAILSHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_base_config, LAYOUT_ITEMRECORDINGBASECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_config, LAYOUT_ITEMRECORDINGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_config_item, LAYOUT_ITEMRECORDINGCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_nested, LAYOUT_ITEMRECORDINGNESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_settings_default, LAYOUT_ITEMRECORDINGSETTINGSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recording_settings_quota, LAYOUT_ITEMRECORDINGSETTINGSQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recordings_delete_all_button, LAYOUT_ITEMRECORDINGSDELETEALLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_category, LAYOUT_ITEMSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_season_dropdown, LAYOUT_ITEMSEASONDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitle_selector, LAYOUT_ITEMSUBTITLESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vod_nested, LAYOUT_ITEMVODNESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_duplex_eas, LAYOUT_LAYOUTCUSTOMDUPLEXEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_native_ads, LAYOUT_LAYOUTNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_custom_card_view, LAYOUT_LIVECUSTOMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_connection_layout, LAYOUT_NOCONNECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_wifi_dialog, LAYOUT_NOWIFIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_requirements_layout, LAYOUT_PASSWORDREQUIREMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_edition_layout, LAYOUT_PINEDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_episodes_layout, LAYOUT_PLAYEREPISODESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_layout, LAYOUT_PLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_custom_card_view, LAYOUT_PROGRAMCUSTOMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_button_layout, LAYOUT_RADIOBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recording_custom_card_view, LAYOUT_RECORDINGCUSTOMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrubbing_view, LAYOUT_SCRUBBINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_custom_audio_player_dialog, LAYOUT_SELECTORCUSTOMAUDIOPLAYERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_custom_quality_player_dialog, LAYOUT_SELECTORCUSTOMQUALITYPLAYERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_buttons_layout, LAYOUT_SKIPBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_button, LAYOUT_TOOLBARBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_button_with_filter_button, LAYOUT_TOOLBARBACKBUTTONWITHFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_collapsing, LAYOUT_TOOLBARCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_collapsing_custom_info_page, LAYOUT_TOOLBARCOLLAPSINGCUSTOMINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_event_layout, LAYOUT_VIDEOEVENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_button_filled, LAYOUT_VIEWCUSTOMBUTTONFILLED);
    // Last entry, internal id 227, in block (227-1)/50 = 4. New ids up to 250 would still give 4.
    // Id 251 would give (251-1)/50 = 5, which has no case in getDataBinder, so that call would
    // fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_custom_card_view, LAYOUT_VODCUSTOMCARDVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ids whose (id-1)/50 is 0. Each case accepts
   * exactly one tag string, and equals is called on that literal. So a tag of another type, or the
   * string belonging to another layout, fails the test, and the case throws
   * IllegalArgumentException naming the layout and the tag it got. The tag is never null here,
   * because getDataBinder rejects a null tag before dispatching.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value read from INTERNAL_LAYOUT_ID_LOOKUP, not the layout id the caller
    // passed. That is why the cases compare against the LAYOUT_ constants.
    switch(internalId) {
      case  LAYOUT_ACCOUNTCONFIG: {
        // Example: a root view tagged "layout/account_config_0" with internal id 1 yields a new
        // AccountConfigBindingImpl. Any other tag, even a valid one such as
        // "layout/activity_main_0", falls through to the throw below.
        if ("layout/account_config_0".equals(tag)) {
          return new AccountConfigBindingImpl(component, view);
        }
        // Throws here instead of returning null, so a view whose tag disagrees with the requested
        // layout fails at once. The message is built by string concatenation, so a non-string tag
        // appears as its toString text.
        throw new IllegalArgumentException("The tag for account_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTERINFO: {
        if ("layout/activity_chapter_info_0".equals(tag)) {
          return new ActivityChapterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPRODUCT: {
        if ("layout/activity_choose_product_0".equals(tag)) {
          return new ActivityChooseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFOCUSTOMIMAGE: {
        if ("layout/activity_info_custom_image_0".equals(tag)) {
          return new ActivityInfoCustomImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_custom_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPROVIDER: {
        if ("layout/activity_login_provider_0".equals(tag)) {
          return new ActivityLoginProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_provider is invalid. Received: " + tag);
      }
      // Internal id 8 goes to ActivityMainBindingImpl only when the tag matches exactly. A view
      // inflated from another layout but passed with this layout id ends in the exception below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOSAICVIEW: {
        if ("layout/activity_mosaic_view_0".equals(tag)) {
          return new ActivityMosaicViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mosaic_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTV: {
        if ("layout/activity_mytv_0".equals(tag)) {
          return new ActivityMytvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mytv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPASSWORD: {
        if ("layout/activity_new_password_0".equals(tag)) {
          return new ActivityNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDRECOVERY: {
        if ("layout/activity_password_recovery_0".equals(tag)) {
          return new ActivityPasswordRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILESELECTOR: {
        if ("layout/activity_profile_selector_0".equals(tag)) {
          return new ActivityProfileSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDING: {
        if ("layout/activity_recording_0".equals(tag)) {
          return new ActivityRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDINGSSETTINGS: {
        if ("layout/activity_recordings_settings_0".equals(tag)) {
          return new ActivityRecordingsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recordings_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMEMBER: {
        if ("layout/activity_remember_0".equals(tag)) {
          return new ActivityRememberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remember is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEDEVICES: {
        if ("layout/activity_remove_devices_0".equals(tag)) {
          return new ActivityRemoveDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHALL: {
        if ("layout/activity_search_all_0".equals(tag)) {
          return new ActivitySearchAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSETTINGS: {
        if ("layout/activity_sub_settings_0".equals(tag)) {
          return new ActivitySubSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKFROMSTOREBAR: {
        if ("layout/back_from_store_bar_0".equals(tag)) {
          return new BackFromStoreBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for back_from_store_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETINFOPLAYER: {
        if ("layout/bottom_sheet_infoplayer_0".equals(tag)) {
          return new BottomSheetInfoplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_infoplayer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTORAUDIOPLAYER: {
        if ("layout/bottom_sheet_selector_audio_player_0".equals(tag)) {
          return new BottomSheetSelectorAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_selector_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELBUTTONWITHTEXT: {
        if ("layout/cancel_button_with_text_0".equals(tag)) {
          return new CancelButtonWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_button_with_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CASTCUSTOMCARDVIEW: {
        if ("layout/cast_custom_card_view_0".equals(tag)) {
          return new CastCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_custom_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKBOXSETTING: {
        if ("layout/checkbox_setting_0".equals(tag)) {
          return new CheckboxSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_setting is invalid. Received: " + tag);
      }
      // Internal id 30. The check is an exact string match, so "layout/content_main_0" does not
      // match, for example, "layout/activity_main_0", despite the shared suffix.
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          return new ContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCHANNELLOGO: {
        if ("layout/custom_channel_logo_0".equals(tag)) {
          return new CustomChannelLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_channel_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTITLELAYOUT: {
        if ("layout/custom_title_layout_0".equals(tag)) {
          return new CustomTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEENVIRONMENT: {
        if ("layout/dialog_change_environment_0".equals(tag)) {
          return new DialogChangeEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEPIN: {
        if ("layout/dialog_delete_pin_0".equals(tag)) {
          return new DialogDeletePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEPROFILE: {
        if ("layout/dialog_delete_profile_0".equals(tag)) {
          return new DialogDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETERECORDING: {
        if ("layout/dialog_delete_recording_0".equals(tag)) {
          return new DialogDeleteRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERLAYOUT: {
        if ("layout/dialog_filter_layout_0".equals(tag)) {
          return new DialogFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERIC: {
        if ("layout/dialog_generic_0".equals(tag)) {
          return new DialogGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJUMPFILTERLAYOUT: {
        if ("layout/dialog_jump_filter_layout_0".equals(tag)) {
          return new DialogJumpFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_jump_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLISTACTION: {
        if ("layout/dialog_list_action_0".equals(tag)) {
          return new DialogListActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEFILTERLAYOUT: {
        if ("layout/dialog_live_filter_layout_0".equals(tag)) {
          return new DialogLiveFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIOPTIONS: {
        if ("layout/dialog_multi_options_0".equals(tag)) {
          return new DialogMultiOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOFFERTERMSANDCONDITIONS: {
        if ("layout/dialog_offer_terms_and_conditions_0".equals(tag)) {
          return new DialogOfferTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offer_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORD: {
        if ("layout/dialog_password_0".equals(tag)) {
          return new DialogPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYOFFER: {
        if ("layout/dialog_pay_offer_0".equals(tag)) {
          return new DialogPayOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPIN: {
        if ("layout/dialog_pin_0".equals(tag)) {
          return new DialogPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILEPIN: {
        if ("layout/dialog_profile_pin_0".equals(tag)) {
          return new DialogProfilePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDTYPE: {
        if ("layout/dialog_record_type_0".equals(tag)) {
          return new DialogRecordTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_type is invalid. Received: " + tag);
      }
      // Last case of block 0, internal id 50. Its neighbour id 51 is handled in
      // internalGetViewDataBinding1, because (51-1)/50 = 1.
      case  LAYOUT_DIALOGSIMPLEMESSAGE: {
        if ("layout/dialog_simple_message_0".equals(tag)) {
          return new DialogSimpleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_message is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case above. getDataBinder sends this method only ids 1 to
    // 50, and each of those fifty ids has a case. So each path in practice returns a binding or
    // throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100: (51-1)/50 = 1 and (100-1)/50 = 1, while 101
   * gives 2. It works like internalGetViewDataBinding0: one exact tag per case,
   * IllegalArgumentException on a mismatch, and a non-null tag guaranteed by getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id. A layout id from the caller would match none of these cases.
    switch(internalId) {
      // Internal id 51, the first id whose (id-1)/50 equals 1.
      case  LAYOUT_DIALOGTOOLTIP: {
        if ("layout/dialog_tooltip_0".equals(tag)) {
          return new DialogTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPCOMINGEVENTSLAYOUT: {
        if ("layout/dialog_upcoming_events_layout_0".equals(tag)) {
          return new DialogUpcomingEventsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upcoming_events_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVODFILTERLAYOUT: {
        if ("layout/dialog_vod_filter_layout_0".equals(tag)) {
          return new DialogVodFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vod_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBVIEW: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYCONTENT: {
        if ("layout/empty_content_0".equals(tag)) {
          return new EmptyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_content is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFAVOURITESLAYOUT: {
        if ("layout/empty_favourites_layout_0".equals(tag)) {
          return new EmptyFavouritesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_favourites_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EPGEVENTLAYOUT: {
        if ("layout/epg_event_layout_0".equals(tag)) {
          return new EpgEventLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_event_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EPGFILTERLAYOUT: {
        if ("layout/epg_filter_layout_0".equals(tag)) {
          return new EpgFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLETEXTVIEW: {
        if ("layout/expandable_text_view_0".equals(tag)) {
          return new ExpandableTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERCUSTOMCARDVIEW: {
        if ("layout/filter_custom_card_view_0".equals(tag)) {
          return new FilterCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_custom_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLIST: {
        if ("layout/filter_list_0".equals(tag)) {
          return new FilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASKPASSWORDRECOVERY: {
        if ("layout/fragment_ask_password_recovery_0".equals(tag)) {
          return new FragmentAskPasswordRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_password_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOCONFIG: {
        if ("layout/fragment_audio_config_0".equals(tag)) {
          return new FragmentAudioConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVATARS: {
        if ("layout/fragment_avatars_0".equals(tag)) {
          return new FragmentAvatarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_avatars is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOX: {
        if ("layout/fragment_box_0".equals(tag)) {
          return new FragmentBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANIONAPP: {
        if ("layout/fragment_companion_app_0".equals(tag)) {
          return new FragmentCompanionAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_companion_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICES: {
        if ("layout/fragment_devices_0".equals(tag)) {
          return new FragmentDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADS: {
        if ("layout/fragment_downloads_0".equals(tag)) {
          return new FragmentDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDVRPADDING: {
        if ("layout/fragment_dvr_padding_0".equals(tag)) {
          return new FragmentDvrPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dvr_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILCONFIRMATION: {
        if ("layout/fragment_email_confirmation_0".equals(tag)) {
          return new FragmentEmailConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILSENT: {
        if ("layout/fragment_email_sent_0".equals(tag)) {
          return new FragmentEmailSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENVIRONMENT: {
        if ("layout/fragment_environment_0".equals(tag)) {
          return new FragmentEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPG: {
        if ("layout/fragment_epg_0".equals(tag)) {
          return new FragmentEpgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITESCHANNELS: {
        if ("layout/fragment_favourites_channels_0".equals(tag)) {
          return new FragmentFavouritesChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourites_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPAGE: {
        if ("layout/fragment_info_page_0".equals(tag)) {
          return new FragmentInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPAGESEASON: {
        if ("layout/fragment_info_page_season_0".equals(tag)) {
          return new FragmentInfoPageSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_page_season is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVETV: {
        if ("layout/fragment_live_tv_0".equals(tag)) {
          return new FragmentLiveTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPIN: {
        if ("layout/fragment_modify_pin_0".equals(tag)) {
          return new FragmentModifyPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIEINFOPAGE: {
        if ("layout/fragment_movie_info_page_0".equals(tag)) {
          return new FragmentMovieInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPASSWORD: {
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new FragmentNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTALRATING: {
        if ("layout/fragment_parental_rating_0".equals(tag)) {
          return new FragmentParentalRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parental_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDCHANGEERROR: {
        if ("layout/fragment_password_change_error_0".equals(tag)) {
          return new FragmentPasswordChangeErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_change_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDCHANGESUCCESS: {
        if ("layout/fragment_password_change_success_0".equals(tag)) {
          return new FragmentPasswordChangeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_change_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINEDITION: {
        if ("layout/fragment_pin_edition_0".equals(tag)) {
          return new FragmentPinEditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_edition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBACKOPTIONS: {
        if ("layout/fragment_playback_options_0".equals(tag)) {
          return new FragmentPlaybackOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBACKOPTIONSSELECTOR: {
        if ("layout/fragment_playback_options_selector_0".equals(tag)) {
          return new FragmentPlaybackOptionsSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_options_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Internal id 96. The tag "layout/fragment_profile_pr_0" differs from
      // "layout/fragment_profile_0" of the case above, and the exact comparison keeps the two
      // apart.
      case  LAYOUT_FRAGMENTPROFILEPR: {
        if ("layout/fragment_profile_pr_0".equals(tag)) {
          return new FragmentProfilePrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_pr is invalid. Received: " + tag);
      }
      // The cases for 97 and 98 come before the case for 99 below, matching the order of the
      // layout names rather than the order of the constant declarations.
      case  LAYOUT_FRAGMENTPROFILESELECTOR: {
        if ("layout/fragment_profile_selector_0".equals(tag)) {
          return new FragmentProfileSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILETYPES: {
        if ("layout/fragment_profile_types_0".equals(tag)) {
          return new FragmentProfileTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_types is invalid. Received: " + tag);
      }
      // Internal id 99. Moving it among the cases has no effect on dispatch, since switch matches
      // by value. Only its block, (99-1)/50 = 1, decides which method must hold it.
      case  LAYOUT_FRAGMENTPROFILESEDITION: {
        if ("layout/fragment_profiles_edition_0".equals(tag)) {
          return new FragmentProfilesEditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profiles_edition is invalid. Received: " + tag);
      }
      // Internal id 100, the last id in block 1, since (100-1)/50 = 1.
      case  LAYOUT_FRAGMENTPROGRAMINFOPAGE: {
        if ("layout/fragment_program_info_page_0".equals(tag)) {
          return new FragmentProgramInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_info_page is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case above. getDataBinder passes only ids 51 to 100 here,
    // and each of those fifty ids has a case.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, the range where (id-1)/50 = 2. It checks tags
   * and throws on a mismatch in the same way as the other block methods.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101, the first id of block 2: (101-1)/50 = 2.
      case  LAYOUT_FRAGMENTRAILS: {
        if ("layout/fragment_rails_0".equals(tag)) {
          return new FragmentRailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rails is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDINGS: {
        if ("layout/fragment_recordings_0".equals(tag)) {
          return new FragmentRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recordings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESINFOPAGE: {
        if ("layout/fragment_series_info_page_0".equals(tag)) {
          return new FragmentSeriesInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONSINFOPAGE: {
        if ("layout/fragment_subscriptions_info_page_0".equals(tag)) {
          return new FragmentSubscriptionsInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMINFO: {
        if ("layout/fragment_system_info_0".equals(tag)) {
          return new FragmentSystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
        if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
          return new FragmentTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFUSE: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          return new FragmentTermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVALIDATECODE: {
        if ("layout/fragment_validate_code_0".equals(tag)) {
          return new FragmentValidateCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_validate_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOD: {
        if ("layout/fragment_vod_0".equals(tag)) {
          return new FragmentVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERACCOUNTCONFIGCATEGORY: {
        if ("layout/holder_account_config_category_0".equals(tag)) {
          return new HolderAccountConfigCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_account_config_category is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERASSETINFO: {
        if ("layout/holder_asset_info_0".equals(tag)) {
          return new HolderAssetInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_asset_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCAROUSEL: {
        if ("layout/holder_carousel_0".equals(tag)) {
          return new HolderCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCASTANDCREW: {
        if ("layout/holder_cast_and_crew_0".equals(tag)) {
          return new HolderCastAndCrewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_cast_and_crew is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHANNEL: {
        if ("layout/holder_channel_0".equals(tag)) {
          return new HolderChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHANNELHOME: {
        if ("layout/holder_channel_home_0".equals(tag)) {
          return new HolderChannelHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_channel_home is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHANNELHOMEGRID: {
        if ("layout/holder_channel_home_grid_0".equals(tag)) {
          return new HolderChannelHomeGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_channel_home_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCHAPTER: {
        if ("layout/holder_chapter_0".equals(tag)) {
          return new HolderChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDAYS: {
        if ("layout/holder_days_0".equals(tag)) {
          return new HolderDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_days is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDEVICE: {
        if ("layout/holder_device_0".equals(tag)) {
          return new HolderDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_device is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDEVICEDETAILED: {
        if ("layout/holder_device_detailed_0".equals(tag)) {
          return new HolderDeviceDetailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_device_detailed is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDIALOGFILTER: {
        if ("layout/holder_dialog_filter_0".equals(tag)) {
          return new HolderDialogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dialog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDIALOGVODFILTER: {
        if ("layout/holder_dialog_vod_filter_0".equals(tag)) {
          return new HolderDialogVodFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dialog_vod_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDIALOGVODFILTERPIVOT: {
        if ("layout/holder_dialog_vod_filter_pivot_0".equals(tag)) {
          return new HolderDialogVodFilterPivotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dialog_vod_filter_pivot is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREMPTYLIVE: {
        if ("layout/holder_empty_live_0".equals(tag)) {
          return new HolderEmptyLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty_live is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREMPTYVOD: {
        if ("layout/holder_empty_vod_0".equals(tag)) {
          return new HolderEmptyVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERENVIRONMENT: {
        if ("layout/holder_environment_0".equals(tag)) {
          return new HolderEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_environment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREPGCHANNEL: {
        if ("layout/holder_epg_channel_0".equals(tag)) {
          return new HolderEpgChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_epg_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREPGFILTER: {
        if ("layout/holder_epg_filter_0".equals(tag)) {
          return new HolderEpgFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_epg_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREPGJUMPFILTER: {
        if ("layout/holder_epg_jump_filter_0".equals(tag)) {
          return new HolderEpgJumpFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_epg_jump_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREPGPROGRAMS: {
        if ("layout/holder_epg_programs_0".equals(tag)) {
          return new HolderEpgProgramsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_epg_programs is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREPGQUICKFILTER: {
        if ("layout/holder_epg_quick_filter_0".equals(tag)) {
          return new HolderEpgQuickFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_epg_quick_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFASTCHANNEL: {
        if ("layout/holder_fast_channel_0".equals(tag)) {
          return new HolderFastChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_fast_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFAVOURITECHANNEL: {
        if ("layout/holder_favourite_channel_0".equals(tag)) {
          return new HolderFavouriteChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_favourite_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFILTERCHIP: {
        if ("layout/holder_filter_chip_0".equals(tag)) {
          return new HolderFilterChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_filter_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOURS: {
        if ("layout/holder_hours_0".equals(tag)) {
          return new HolderHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERINFOPAGEEPISODE: {
        if ("layout/holder_info_page_episode_0".equals(tag)) {
          return new HolderInfoPageEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_info_page_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERINFOPAGEPLAYBACKOPTIONS: {
        if ("layout/holder_info_page_playback_options_0".equals(tag)) {
          return new HolderInfoPagePlaybackOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_info_page_playback_options is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLANGUAGE: {
        if ("layout/holder_language_0".equals(tag)) {
          return new HolderLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_language is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERLIVEANDUPCOMINGCARDVIEW: {
        if ("layout/holder_live_and_upcoming_card_view_0".equals(tag)) {
          return new HolderLiveAndUpcomingCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_live_and_upcoming_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMOREPROFILES: {
        if ("layout/holder_more_profiles_0".equals(tag)) {
          return new HolderMoreProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_more_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERNESTED: {
        if ("layout/holder_nested_0".equals(tag)) {
          return new HolderNestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_nested is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEROPTIONBUTTON: {
        if ("layout/holder_option_button_0".equals(tag)) {
          return new HolderOptionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_option_button is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPLAYBACKOPTIONS: {
        if ("layout/holder_playback_options_0".equals(tag)) {
          return new HolderPlaybackOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_playback_options is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPLAYBACKOPTIONSCATEGORY: {
        if ("layout/holder_playback_options_category_0".equals(tag)) {
          return new HolderPlaybackOptionsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_playback_options_category is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPLAYEREPISODE: {
        if ("layout/holder_player_episode_0".equals(tag)) {
          return new HolderPlayerEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_player_episode is invalid. Received: " + tag);
      }
      // Internal id 150, the last id in block 2: (150-1)/50 = 2.
      case  LAYOUT_HOLDERPLAYERSEASON: {
        if ("layout/holder_player_season_0".equals(tag)) {
          return new HolderPlayerSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_player_season is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case above. Ids 101 to 150, the only ones getDataBinder
    // sends here, each have a case.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 200, the range where (id-1)/50 = 3. Same exact tag
   * check and IllegalArgumentException on a mismatch as in the other blocks.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 151, the first id of block 3: (151-1)/50 = 3.
      case  LAYOUT_HOLDERPRODUCT: {
        if ("layout/holder_product_0".equals(tag)) {
          return new HolderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_product is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPROFILE: {
        if ("layout/holder_profile_0".equals(tag)) {
          return new HolderProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPROFILEFIELD: {
        if ("layout/holder_profile_field_0".equals(tag)) {
          return new HolderProfileFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_profile_field is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPURCHASEOPTION: {
        if ("layout/holder_purchase_option_0".equals(tag)) {
          return new HolderPurchaseOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_purchase_option is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERQUALITY: {
        if ("layout/holder_quality_0".equals(tag)) {
          return new HolderQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRATING: {
        if ("layout/holder_rating_0".equals(tag)) {
          return new HolderRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRECORDING: {
        if ("layout/holder_recording_0".equals(tag)) {
          return new HolderRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRECORDINGDELETE: {
        if ("layout/holder_recording_delete_0".equals(tag)) {
          return new HolderRecordingDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_recording_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSELECTABLE: {
        if ("layout/holder_selectable_0".equals(tag)) {
          return new HolderSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSETTING: {
        if ("layout/holder_setting_0".equals(tag)) {
          return new HolderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSETTINGLOGOUT: {
        if ("layout/holder_setting_logout_0".equals(tag)) {
          return new HolderSettingLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_setting_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSETTINGPARENTALRATING: {
        if ("layout/holder_setting_parental_rating_0".equals(tag)) {
          return new HolderSettingParentalRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_setting_parental_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSETTINGTEXT: {
        if ("layout/holder_setting_text_0".equals(tag)) {
          return new HolderSettingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_setting_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSIMPLEACTION: {
        if ("layout/holder_simple_action_0".equals(tag)) {
          return new HolderSimpleActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_simple_action is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSORTING: {
        if ("layout/holder_sorting_0".equals(tag)) {
          return new HolderSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_sorting is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSUBSCRIPTION: {
        if ("layout/holder_subscription_0".equals(tag)) {
          return new HolderSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSUBSCRIPTIONHEADER: {
        if ("layout/holder_subscription_header_0".equals(tag)) {
          return new HolderSubscriptionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_subscription_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSUGGESTIONTEXT: {
        if ("layout/holder_suggestion_text_0".equals(tag)) {
          return new HolderSuggestionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_suggestion_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSYSTEMINFO: {
        if ("layout/holder_system_info_0".equals(tag)) {
          return new HolderSystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUPCOMINGEVENT: {
        if ("layout/holder_upcoming_event_0".equals(tag)) {
          return new HolderUpcomingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_upcoming_event is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERNAME: {
        if ("layout/holder_username_0".equals(tag)) {
          return new HolderUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_username is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVOD: {
        if ("layout/holder_vod_0".equals(tag)) {
          return new HolderVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVODRELATEDCONTENT: {
        if ("layout/holder_vod_related_content_0".equals(tag)) {
          return new HolderVodRelatedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_vod_related_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVODSEARCH: {
        if ("layout/holder_vod_search_0".equals(tag)) {
          return new HolderVodSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_vod_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONCARDVIEW: {
        if ("layout/icon_card_view_0".equals(tag)) {
          return new IconCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_card_view is invalid. Received: " + tag);
      }
      // Internal id 176. "layout/image_toolbar_0" must match in full, so a tag
      // "layout/image_toolbar_with_back_button_0" belongs to the next case, not this one.
      case  LAYOUT_IMAGETOOLBAR: {
        if ("layout/image_toolbar_0".equals(tag)) {
          return new ImageToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGETOOLBARWITHBACKBUTTON: {
        if ("layout/image_toolbar_with_back_button_0".equals(tag)) {
          return new ImageToolbarWithBackButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_toolbar_with_back_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOPAGEACTIONBUTTONSLAYOUT: {
        if ("layout/info_page_action_buttons_layout_0".equals(tag)) {
          return new InfoPageActionButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_page_action_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOPAGEOFFERINFOLAYOUT: {
        if ("layout/info_page_offer_info_layout_0".equals(tag)) {
          return new InfoPageOfferInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_page_offer_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOPAGEPROGRAMACTIONBUTTONSLAYOUT: {
        if ("layout/info_page_program_action_buttons_layout_0".equals(tag)) {
          return new InfoPageProgramActionButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_page_program_action_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INNERBANNERVIEW: {
        if ("layout/inner_banner_view_0".equals(tag)) {
          return new InnerBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inner_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOSELECTOR: {
        if ("layout/item_audio_selector_0".equals(tag)) {
          return new ItemAudioSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMAUDIOSELECTOR: {
        if ("layout/item_custom_audio_selector_0".equals(tag)) {
          return new ItemCustomAudioSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_audio_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMSUBTITLESELECTOR: {
        if ("layout/item_custom_subtitle_selector_0".equals(tag)) {
          return new ItemCustomSubtitleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_subtitle_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTYHOLDER: {
        if ("layout/item_empty_holder_0".equals(tag)) {
          return new ItemEmptyHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENESTED: {
        if ("layout/item_home_nested_0".equals(tag)) {
          return new ItemHomeNestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_nested is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHUB: {
        if ("layout/item_hub_0".equals(tag)) {
          return new ItemHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPIECHART: {
        if ("layout/item_pie_chart_0".equals(tag)) {
          return new ItemPieChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pie_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUALITYSELECTOR: {
        if ("layout/item_quality_selector_0".equals(tag)) {
          return new ItemQualitySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quality_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAILSBANNER: {
        if ("layout/item_rails_banner_0".equals(tag)) {
          return new ItemRailsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rails_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAILSHUB: {
        if ("layout/item_rails_hub_0".equals(tag)) {
          return new ItemRailsHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rails_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGBASECONFIG: {
        if ("layout/item_recording_base_config_0".equals(tag)) {
          return new ItemRecordingBaseConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_base_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGCONFIG: {
        if ("layout/item_recording_config_0".equals(tag)) {
          return new ItemRecordingConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGCONFIGITEM: {
        if ("layout/item_recording_config_item_0".equals(tag)) {
          return new ItemRecordingConfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_config_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGNESTED: {
        if ("layout/item_recording_nested_0".equals(tag)) {
          return new ItemRecordingNestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_nested is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGSETTINGSDEFAULT: {
        if ("layout/item_recording_settings_default_0".equals(tag)) {
          return new ItemRecordingSettingsDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_settings_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGSETTINGSQUOTA: {
        if ("layout/item_recording_settings_quota_0".equals(tag)) {
          return new ItemRecordingSettingsQuotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recording_settings_quota is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDINGSDELETEALLBUTTON: {
        if ("layout/item_recordings_delete_all_button_0".equals(tag)) {
          return new ItemRecordingsDeleteAllButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recordings_delete_all_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCATEGORY: {
        if ("layout/item_search_category_0".equals(tag)) {
          return new ItemSearchCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_category is invalid. Received: " + tag);
      }
      // Internal id 200, the last id in block 3: (200-1)/50 = 3.
      case  LAYOUT_ITEMSEASONDROPDOWN: {
        if ("layout/item_season_dropdown_0".equals(tag)) {
          return new ItemSeasonDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_season_dropdown is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case above. Ids 151 to 200, the only ones getDataBinder
    // sends here, each have a case.
    return null;
  }

  /**
   * Builds the binding for internal ids 201 to 227, the range where (id-1)/50 = 4. This block
   * holds 27 cases instead of fifty because the ids stop at 227. Tag checking and the exception on
   * a mismatch work as in the other blocks.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 201, the first id of block 4: (201-1)/50 = 4.
      case  LAYOUT_ITEMSUBTITLESELECTOR: {
        if ("layout/item_subtitle_selector_0".equals(tag)) {
          return new ItemSubtitleSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subtitle_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVODNESTED: {
        if ("layout/item_vod_nested_0".equals(tag)) {
          return new ItemVodNestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vod_nested is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMDUPLEXEAS: {
        if ("layout/layout_custom_duplex_eas_0".equals(tag)) {
          return new LayoutCustomDuplexEasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_duplex_eas is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVEADS: {
        if ("layout/layout_native_ads_0".equals(tag)) {
          return new LayoutNativeAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVECUSTOMCARDVIEW: {
        if ("layout/live_custom_card_view_0".equals(tag)) {
          return new LiveCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_custom_card_view is invalid. Received: " + tag);
      }
      // Internal id 206. The shortest expected tag follows the same pattern as all the others:
      // "layout/", the layout name, then "_0".
      case  LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONNECTIONLAYOUT: {
        if ("layout/no_connection_layout_0".equals(tag)) {
          return new NoConnectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_connection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOWIFIDIALOG: {
        if ("layout/no_wifi_dialog_0".equals(tag)) {
          return new NoWifiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_wifi_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDREQUIREMENTSLAYOUT: {
        if ("layout/password_requirements_layout_0".equals(tag)) {
          return new PasswordRequirementsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_requirements_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PINEDITIONLAYOUT: {
        if ("layout/pin_edition_layout_0".equals(tag)) {
          return new PinEditionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_edition_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYEREPISODESLAYOUT: {
        if ("layout/player_episodes_layout_0".equals(tag)) {
          return new PlayerEpisodesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_episodes_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERLAYOUT: {
        if ("layout/player_layout_0".equals(tag)) {
          return new PlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMCUSTOMCARDVIEW: {
        if ("layout/program_custom_card_view_0".equals(tag)) {
          return new ProgramCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_custom_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RADIOBUTTONLAYOUT: {
        if ("layout/radio_button_layout_0".equals(tag)) {
          return new RadioButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDINGCUSTOMCARDVIEW: {
        if ("layout/recording_custom_card_view_0".equals(tag)) {
          return new RecordingCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_custom_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SCRUBBINGVIEW: {
        if ("layout/scrubbing_view_0".equals(tag)) {
          return new ScrubbingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scrubbing_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTORCUSTOMAUDIOPLAYERDIALOG: {
        if ("layout/selector_custom_audio_player_dialog_0".equals(tag)) {
          return new SelectorCustomAudioPlayerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selector_custom_audio_player_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTORCUSTOMQUALITYPLAYERDIALOG: {
        if ("layout/selector_custom_quality_player_dialog_0".equals(tag)) {
          return new SelectorCustomQualityPlayerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selector_custom_quality_player_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SKIPBUTTONSLAYOUT: {
        if ("layout/skip_buttons_layout_0".equals(tag)) {
          return new SkipButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skip_buttons_layout is invalid. Received: " + tag);
      }
      // Internal id 220. Because equals requires the whole string, "layout/toolbar_0" does not
      // accept "layout/toolbar_back_button_0" or the other tags that start with the same word.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBACKBUTTON: {
        if ("layout/toolbar_back_button_0".equals(tag)) {
          return new ToolbarBackButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBACKBUTTONWITHFILTERBUTTON: {
        if ("layout/toolbar_back_button_with_filter_button_0".equals(tag)) {
          return new ToolbarBackButtonWithFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_button_with_filter_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCOLLAPSING: {
        if ("layout/toolbar_collapsing_0".equals(tag)) {
          return new ToolbarCollapsingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_collapsing is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCOLLAPSINGCUSTOMINFOPAGE: {
        if ("layout/toolbar_collapsing_custom_info_page_0".equals(tag)) {
          return new ToolbarCollapsingCustomInfoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_collapsing_custom_info_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOEVENTLAYOUT: {
        if ("layout/video_event_layout_0".equals(tag)) {
          return new VideoEventLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_event_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMBUTTONFILLED: {
        if ("layout/view_custom_button_filled_0".equals(tag)) {
          return new ViewCustomButtonFilledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_button_filled is invalid. Received: " + tag);
      }
      // Internal id 227, the last case of the last block.
      case  LAYOUT_VODCUSTOMCARDVIEW: {
        if ("layout/vod_custom_card_view_0".equals(tag)) {
          return new VodCustomCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_custom_card_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case above. Ids 201 to 227, the only ones getDataBinder
    // sends here, each have a case.
    return null;
  }

  /**
   * Builds the binding for a layout with a single root view. It maps layoutId to an internal id,
   * requires the view to carry a tag, picks one of five blocks from the internal id, and lets that
   * block compare the tag and construct the BindingImpl. An unknown layoutId returns null without
   * reading the tag. A known one with a null tag throws RuntimeException. A known one with the
   * wrong tag throws IllegalArgumentException from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means layoutId is not one of the 227 keys put into the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values from 1 to 227 are stored, so this test passes exactly for known layouts.
    if(localizedLayoutId > 0) {
      // Reads the root view's tag, the value that each case compares against its expected
      // "layout/..._0" string.
      final Object tag = view.getTag();
      // Checked once here so none of the block methods has to handle null. Without this check, a
      // null tag would fail the equals test in the matching case and produce an
      // IllegalArgumentException ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids 1 to 227 into blocks of fifty. Subtracting 1 first keeps each multiple of fifty
      // in the lower block: 50 gives 49/50 = 0, 51 gives 50/50 = 1. Integer division truncates, so
      // 227 gives 226/50 = 4, the last block.
      switch((localizedLayoutId-1)/50) {
        // Internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Internal ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Internal ids 201 to 227.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or for a block value without a case, which ids 1 to 227
    // never produce.
    return null;
  }

  /**
   * Handles requests that come with an array of views. It returns null for a null or empty array
   * before touching the table. For a known layoutId it requires the first view to have a tag and
   * throws RuntimeException if it does not. It builds no binding on any path, so its result is
   * null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null first, then length, means views[0] below can throw neither a
    // NullPointerException nor an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 marks a layout that is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout, and also after a known layout passes the tag check.
    return null;
  }

  /**
   * Looks up a tag string and returns its layout id through InnerLayoutIdLookup. Returns 0 for a
   * null tag and for any string outside the 227 keys. For example, "layout/account_config_0" gives
   * the same value as R.layout.account_config, while "layout/account_config_1" gives 0. The lookup
   * is exact and case-sensitive.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. So
    // the 227-entry map is built on the first non-null lookup, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing key from unboxing a null Integer, which would throw
    // NullPointerException; a missing key becomes 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer to a property name through InnerBrLookup. Ids 0 to 6 have names, so 3
   * gives "listener". Any other id gives null, because SparseArray.get returns null for a missing
   * key. Unlike getLayoutId, no default is substituted here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first read of InnerBrLookup.sKeys runs that class's static
    // initializer, so its table is built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned unchanged, so callers receive null for an id outside 0 to 6.
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the mapper from
   * androidx.databinding.library.baseAdapters. Through this list the data binding library can
   * consult that mapper too, for layouts and ids that are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested, so its table is created only when convertBrIdToString first reads it. The keys run
   * from 0 to 6 with no gaps, and the capacity of 7 matches the seven puts.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is "_all". Keys 1 to 6 hold the remaining names in alphabetical order. Each key must
      // differ from the others, since a repeated put would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "appResource");
      sKeys.put(2, "audioSelected");
      sKeys.put(3, "listener");
      sKeys.put(4, "qualitySelected");
      sKeys.put(5, "selected");
      sKeys.put(6, "subtitleSelected");
    }
  }

  /**
   * Maps each expected tag string to the layout id a caller would pass to getDataBinder, the
   * inverse of the tag checks in the block methods. It covers the same 227 layouts. Each tag here
   * must be the same literal that the matching case compares against: a tag changed in one place
   * but not the other breaks getLayoutId or getDataBinder for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, so lookups are exact. The capacity of 227 matches the number
     * of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(227);

    static {
      // Same alphabetical order as the static block of the outer class. Insertion order has no
      // effect on HashMap lookups as long as the keys are distinct. If a key were put twice, only
      // the later layout id would remain.
      sKeys.put("layout/account_config_0", R.layout.account_config);
      sKeys.put("layout/activity_chapter_info_0", R.layout.activity_chapter_info);
      sKeys.put("layout/activity_choose_product_0", R.layout.activity_choose_product);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_info_custom_image_0", R.layout.activity_info_custom_image);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_provider_0", R.layout.activity_login_provider);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mosaic_view_0", R.layout.activity_mosaic_view);
      sKeys.put("layout/activity_mytv_0", R.layout.activity_mytv);
      sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
      sKeys.put("layout/activity_password_recovery_0", R.layout.activity_password_recovery);
      sKeys.put("layout/activity_profile_selector_0", R.layout.activity_profile_selector);
      sKeys.put("layout/activity_recording_0", R.layout.activity_recording);
      sKeys.put("layout/activity_recordings_settings_0", R.layout.activity_recordings_settings);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_remember_0", R.layout.activity_remember);
      sKeys.put("layout/activity_remove_devices_0", R.layout.activity_remove_devices);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_settings_0", R.layout.activity_sub_settings);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/back_from_store_bar_0", R.layout.back_from_store_bar);
      sKeys.put("layout/bottom_sheet_infoplayer_0", R.layout.bottom_sheet_infoplayer);
      sKeys.put("layout/bottom_sheet_selector_audio_player_0", R.layout.bottom_sheet_selector_audio_player);
      sKeys.put("layout/cancel_button_with_text_0", R.layout.cancel_button_with_text);
      sKeys.put("layout/cast_custom_card_view_0", R.layout.cast_custom_card_view);
      sKeys.put("layout/checkbox_setting_0", R.layout.checkbox_setting);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/custom_channel_logo_0", R.layout.custom_channel_logo);
      sKeys.put("layout/custom_title_layout_0", R.layout.custom_title_layout);
      sKeys.put("layout/dialog_change_environment_0", R.layout.dialog_change_environment);
      sKeys.put("layout/dialog_delete_pin_0", R.layout.dialog_delete_pin);
      sKeys.put("layout/dialog_delete_profile_0", R.layout.dialog_delete_profile);
      sKeys.put("layout/dialog_delete_recording_0", R.layout.dialog_delete_recording);
      sKeys.put("layout/dialog_filter_layout_0", R.layout.dialog_filter_layout);
      sKeys.put("layout/dialog_generic_0", R.layout.dialog_generic);
      sKeys.put("layout/dialog_jump_filter_layout_0", R.layout.dialog_jump_filter_layout);
      sKeys.put("layout/dialog_list_action_0", R.layout.dialog_list_action);
      sKeys.put("layout/dialog_live_filter_layout_0", R.layout.dialog_live_filter_layout);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_multi_options_0", R.layout.dialog_multi_options);
      sKeys.put("layout/dialog_offer_terms_and_conditions_0", R.layout.dialog_offer_terms_and_conditions);
      sKeys.put("layout/dialog_password_0", R.layout.dialog_password);
      sKeys.put("layout/dialog_pay_offer_0", R.layout.dialog_pay_offer);
      sKeys.put("layout/dialog_pin_0", R.layout.dialog_pin);
      sKeys.put("layout/dialog_profile_pin_0", R.layout.dialog_profile_pin);
      sKeys.put("layout/dialog_record_type_0", R.layout.dialog_record_type);
      sKeys.put("layout/dialog_simple_message_0", R.layout.dialog_simple_message);
      sKeys.put("layout/dialog_tooltip_0", R.layout.dialog_tooltip);
      sKeys.put("layout/dialog_upcoming_events_layout_0", R.layout.dialog_upcoming_events_layout);
      sKeys.put("layout/dialog_vod_filter_layout_0", R.layout.dialog_vod_filter_layout);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/empty_content_0", R.layout.empty_content);
      sKeys.put("layout/empty_favourites_layout_0", R.layout.empty_favourites_layout);
      sKeys.put("layout/epg_event_layout_0", R.layout.epg_event_layout);
      sKeys.put("layout/epg_filter_layout_0", R.layout.epg_filter_layout);
      sKeys.put("layout/expandable_text_view_0", R.layout.expandable_text_view);
      sKeys.put("layout/filter_custom_card_view_0", R.layout.filter_custom_card_view);
      sKeys.put("layout/filter_list_0", R.layout.filter_list);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_ask_password_recovery_0", R.layout.fragment_ask_password_recovery);
      sKeys.put("layout/fragment_audio_config_0", R.layout.fragment_audio_config);
      sKeys.put("layout/fragment_avatars_0", R.layout.fragment_avatars);
      sKeys.put("layout/fragment_box_0", R.layout.fragment_box);
      sKeys.put("layout/fragment_catalog_0", R.layout.fragment_catalog);
      sKeys.put("layout/fragment_companion_app_0", R.layout.fragment_companion_app);
      sKeys.put("layout/fragment_devices_0", R.layout.fragment_devices);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_dvr_padding_0", R.layout.fragment_dvr_padding);
      sKeys.put("layout/fragment_email_confirmation_0", R.layout.fragment_email_confirmation);
      sKeys.put("layout/fragment_email_sent_0", R.layout.fragment_email_sent);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_environment_0", R.layout.fragment_environment);
      sKeys.put("layout/fragment_epg_0", R.layout.fragment_epg);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_favourites_channels_0", R.layout.fragment_favourites_channels);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_page_0", R.layout.fragment_info_page);
      sKeys.put("layout/fragment_info_page_season_0", R.layout.fragment_info_page_season);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_tv_0", R.layout.fragment_live_tv);
      sKeys.put("layout/fragment_modify_pin_0", R.layout.fragment_modify_pin);
      sKeys.put("layout/fragment_movie_info_page_0", R.layout.fragment_movie_info_page);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_parental_rating_0", R.layout.fragment_parental_rating);
      sKeys.put("layout/fragment_password_change_error_0", R.layout.fragment_password_change_error);
      sKeys.put("layout/fragment_password_change_success_0", R.layout.fragment_password_change_success);
      sKeys.put("layout/fragment_pin_edition_0", R.layout.fragment_pin_edition);
      sKeys.put("layout/fragment_playback_options_0", R.layout.fragment_playback_options);
      sKeys.put("layout/fragment_playback_options_selector_0", R.layout.fragment_playback_options_selector);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_pr_0", R.layout.fragment_profile_pr);
      sKeys.put("layout/fragment_profile_selector_0", R.layout.fragment_profile_selector);
      sKeys.put("layout/fragment_profile_types_0", R.layout.fragment_profile_types);
      // Entry for internal id 99. As in the outer table, it comes after
      // "fragment_profile_selector" and "fragment_profile_types" because '_' sorts before 's'.
      sKeys.put("layout/fragment_profiles_edition_0", R.layout.fragment_profiles_edition);
      sKeys.put("layout/fragment_program_info_page_0", R.layout.fragment_program_info_page);
      sKeys.put("layout/fragment_rails_0", R.layout.fragment_rails);
      sKeys.put("layout/fragment_recordings_0", R.layout.fragment_recordings);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_series_info_page_0", R.layout.fragment_series_info_page);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_subscriptions_info_page_0", R.layout.fragment_subscriptions_info_page);
      sKeys.put("layout/fragment_system_info_0", R.layout.fragment_system_info);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_terms_of_use_0", R.layout.fragment_terms_of_use);
      sKeys.put("layout/fragment_validate_code_0", R.layout.fragment_validate_code);
      sKeys.put("layout/fragment_vod_0", R.layout.fragment_vod);
      sKeys.put("layout/holder_account_config_category_0", R.layout.holder_account_config_category);
      sKeys.put("layout/holder_asset_info_0", R.layout.holder_asset_info);
      sKeys.put("layout/holder_carousel_0", R.layout.holder_carousel);
      sKeys.put("layout/holder_cast_and_crew_0", R.layout.holder_cast_and_crew);
      sKeys.put("layout/holder_channel_0", R.layout.holder_channel);
      sKeys.put("layout/holder_channel_home_0", R.layout.holder_channel_home);
      sKeys.put("layout/holder_channel_home_grid_0", R.layout.holder_channel_home_grid);
      sKeys.put("layout/holder_chapter_0", R.layout.holder_chapter);
      sKeys.put("layout/holder_days_0", R.layout.holder_days);
      sKeys.put("layout/holder_device_0", R.layout.holder_device);
      sKeys.put("layout/holder_device_detailed_0", R.layout.holder_device_detailed);
      sKeys.put("layout/holder_dialog_filter_0", R.layout.holder_dialog_filter);
      sKeys.put("layout/holder_dialog_vod_filter_0", R.layout.holder_dialog_vod_filter);
      sKeys.put("layout/holder_dialog_vod_filter_pivot_0", R.layout.holder_dialog_vod_filter_pivot);
      sKeys.put("layout/holder_empty_live_0", R.layout.holder_empty_live);
      sKeys.put("layout/holder_empty_vod_0", R.layout.holder_empty_vod);
      sKeys.put("layout/holder_environment_0", R.layout.holder_environment);
      sKeys.put("layout/holder_epg_channel_0", R.layout.holder_epg_channel);
      sKeys.put("layout/holder_epg_filter_0", R.layout.holder_epg_filter);
      sKeys.put("layout/holder_epg_jump_filter_0", R.layout.holder_epg_jump_filter);
      sKeys.put("layout/holder_epg_programs_0", R.layout.holder_epg_programs);
      sKeys.put("layout/holder_epg_quick_filter_0", R.layout.holder_epg_quick_filter);
      sKeys.put("layout/holder_fast_channel_0", R.layout.holder_fast_channel);
      sKeys.put("layout/holder_favourite_channel_0", R.layout.holder_favourite_channel);
      sKeys.put("layout/holder_filter_chip_0", R.layout.holder_filter_chip);
      sKeys.put("layout/holder_hours_0", R.layout.holder_hours);
      sKeys.put("layout/holder_info_page_episode_0", R.layout.holder_info_page_episode);
      sKeys.put("layout/holder_info_page_playback_options_0", R.layout.holder_info_page_playback_options);
      sKeys.put("layout/holder_language_0", R.layout.holder_language);
      sKeys.put("layout/holder_live_and_upcoming_card_view_0", R.layout.holder_live_and_upcoming_card_view);
      sKeys.put("layout/holder_more_profiles_0", R.layout.holder_more_profiles);
      sKeys.put("layout/holder_nested_0", R.layout.holder_nested);
      sKeys.put("layout/holder_option_button_0", R.layout.holder_option_button);
      sKeys.put("layout/holder_playback_options_0", R.layout.holder_playback_options);
      sKeys.put("layout/holder_playback_options_category_0", R.layout.holder_playback_options_category);
      sKeys.put("layout/holder_player_episode_0", R.layout.holder_player_episode);
      sKeys.put("layout/holder_player_season_0", R.layout.holder_player_season);
      sKeys.put("layout/holder_product_0", R.layout.holder_product);
      sKeys.put("layout/holder_profile_0", R.layout.holder_profile);
      sKeys.put("layout/holder_profile_field_0", R.layout.holder_profile_field);
      sKeys.put("layout/holder_purchase_option_0", R.layout.holder_purchase_option);
      sKeys.put("layout/holder_quality_0", R.layout.holder_quality);
      sKeys.put("layout/holder_rating_0", R.layout.holder_rating);
      sKeys.put("layout/holder_recording_0", R.layout.holder_recording);
      sKeys.put("layout/holder_recording_delete_0", R.layout.holder_recording_delete);
      sKeys.put("layout/holder_selectable_0", R.layout.holder_selectable);
      sKeys.put("layout/holder_setting_0", R.layout.holder_setting);
      sKeys.put("layout/holder_setting_logout_0", R.layout.holder_setting_logout);
      sKeys.put("layout/holder_setting_parental_rating_0", R.layout.holder_setting_parental_rating);
      sKeys.put("layout/holder_setting_text_0", R.layout.holder_setting_text);
      sKeys.put("layout/holder_simple_action_0", R.layout.holder_simple_action);
      sKeys.put("layout/holder_sorting_0", R.layout.holder_sorting);
      sKeys.put("layout/holder_subscription_0", R.layout.holder_subscription);
      sKeys.put("layout/holder_subscription_header_0", R.layout.holder_subscription_header);
      sKeys.put("layout/holder_suggestion_text_0", R.layout.holder_suggestion_text);
      sKeys.put("layout/holder_system_info_0", R.layout.holder_system_info);
      sKeys.put("layout/holder_upcoming_event_0", R.layout.holder_upcoming_event);
      sKeys.put("layout/holder_username_0", R.layout.holder_username);
      sKeys.put("layout/holder_vod_0", R.layout.holder_vod);
      sKeys.put("layout/holder_vod_related_content_0", R.layout.holder_vod_related_content);
      sKeys.put("layout/holder_vod_search_0", R.layout.holder_vod_search);
      sKeys.put("layout/icon_card_view_0", R.layout.icon_card_view);
      sKeys.put("layout/image_toolbar_0", R.layout.image_toolbar);
      sKeys.put("layout/image_toolbar_with_back_button_0", R.layout.image_toolbar_with_back_button);
      sKeys.put("layout/info_page_action_buttons_layout_0", R.layout.info_page_action_buttons_layout);
      sKeys.put("layout/info_page_offer_info_layout_0", R.layout.info_page_offer_info_layout);
      sKeys.put("layout/info_page_program_action_buttons_layout_0", R.layout.info_page_program_action_buttons_layout);
      sKeys.put("layout/inner_banner_view_0", R.layout.inner_banner_view);
      sKeys.put("layout/item_audio_selector_0", R.layout.item_audio_selector);
      sKeys.put("layout/item_custom_audio_selector_0", R.layout.item_custom_audio_selector);
      sKeys.put("layout/item_custom_subtitle_selector_0", R.layout.item_custom_subtitle_selector);
      sKeys.put("layout/item_empty_holder_0", R.layout.item_empty_holder);
      sKeys.put("layout/item_home_nested_0", R.layout.item_home_nested);
      sKeys.put("layout/item_hub_0", R.layout.item_hub);
      sKeys.put("layout/item_pie_chart_0", R.layout.item_pie_chart);
      sKeys.put("layout/item_quality_selector_0", R.layout.item_quality_selector);
      sKeys.put("layout/item_rails_banner_0", R.layout.item_rails_banner);
      sKeys.put("layout/item_rails_hub_0", R.layout.item_rails_hub);
      sKeys.put("layout/item_recording_base_config_0", R.layout.item_recording_base_config);
      sKeys.put("layout/item_recording_config_0", R.layout.item_recording_config);
      sKeys.put("layout/item_recording_config_item_0", R.layout.item_recording_config_item);
      sKeys.put("layout/item_recording_nested_0", R.layout.item_recording_nested);
      sKeys.put("layout/item_recording_settings_default_0", R.layout.item_recording_settings_default);
      sKeys.put("layout/item_recording_settings_quota_0", R.layout.item_recording_settings_quota);
      sKeys.put("layout/item_recordings_delete_all_button_0", R.layout.item_recordings_delete_all_button);
      sKeys.put("layout/item_search_category_0", R.layout.item_search_category);
      sKeys.put("layout/item_season_dropdown_0", R.layout.item_season_dropdown);
      sKeys.put("layout/item_subtitle_selector_0", R.layout.item_subtitle_selector);
      sKeys.put("layout/item_vod_nested_0", R.layout.item_vod_nested);
      sKeys.put("layout/layout_custom_duplex_eas_0", R.layout.layout_custom_duplex_eas);
      sKeys.put("layout/layout_native_ads_0", R.layout.layout_native_ads);
      sKeys.put("layout/live_custom_card_view_0", R.layout.live_custom_card_view);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/no_connection_layout_0", R.layout.no_connection_layout);
      sKeys.put("layout/no_wifi_dialog_0", R.layout.no_wifi_dialog);
      sKeys.put("layout/password_requirements_layout_0", R.layout.password_requirements_layout);
      sKeys.put("layout/pin_edition_layout_0", R.layout.pin_edition_layout);
      sKeys.put("layout/player_episodes_layout_0", R.layout.player_episodes_layout);
      sKeys.put("layout/player_layout_0", R.layout.player_layout);
      sKeys.put("layout/program_custom_card_view_0", R.layout.program_custom_card_view);
      sKeys.put("layout/radio_button_layout_0", R.layout.radio_button_layout);
      sKeys.put("layout/recording_custom_card_view_0", R.layout.recording_custom_card_view);
      sKeys.put("layout/scrubbing_view_0", R.layout.scrubbing_view);
      sKeys.put("layout/selector_custom_audio_player_dialog_0", R.layout.selector_custom_audio_player_dialog);
      sKeys.put("layout/selector_custom_quality_player_dialog_0", R.layout.selector_custom_quality_player_dialog);
      sKeys.put("layout/skip_buttons_layout_0", R.layout.skip_buttons_layout);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_back_button_0", R.layout.toolbar_back_button);
      sKeys.put("layout/toolbar_back_button_with_filter_button_0", R.layout.toolbar_back_button_with_filter_button);
      sKeys.put("layout/toolbar_collapsing_0", R.layout.toolbar_collapsing);
      sKeys.put("layout/toolbar_collapsing_custom_info_page_0", R.layout.toolbar_collapsing_custom_info_page);
      sKeys.put("layout/video_event_layout_0", R.layout.video_event_layout);
      sKeys.put("layout/view_custom_button_filled_0", R.layout.view_custom_button_filled);
      // Last of the 227 tags. A new layout needs a line here, a put in the outer static block, a
      // constant, and a case in the block method its id falls into.
      sKeys.put("layout/vod_custom_card_view_0", R.layout.vod_custom_card_view);
    }
  }
}
