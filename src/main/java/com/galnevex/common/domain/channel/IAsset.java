/*
 * Describes the asset that screens, the info page and playback read: ids, times, texts, images,
 * parental level, recording, purchase and subscription state. Each implementation must supply the
 * abstract members, while the default methods give fallbacks. Some defaults derive from other
 * members: getGenre reads getGenres, getLevel reads getPrlevel, getGuardTimeUIPosition reads
 * getGuardTime, and getSelectedEpisode reads isEpisodeSelected. Overriding the base member
 * therefore also changes the derived one, unless the derived one is overridden too.
 */
package com.galnevex.common.domain.channel;

import androidx.annotation.Nullable;

import com.galnevex.common.domain.images.ImageResources;
import com.galnevex.common.domain.media.InfoPageButtonType;
import com.galnevex.common.domain.media.PlayerMediaType;
import com.galnevex.common.domain.subscription.SubscriptionStatus;

/**
 * Members with getters return fixed defaults such as null, empty, 0 or false unless an
 * implementation overrides them.
 */
public interface IAsset {
    /**
     * The id pair is abstract, so every implementation decides where the id is stored.
     */
    String getIdAsset();
    void setIdAsset(String idAsset);
    Long getStartDate();
    Long getEndDate();
    String getBookmarkPosition();
    void setBookmarkPosition(String bookmarkPosition);
    default String getBookmarkId() {
        return null;
    }
    String getTitleAsset();
    String getCategory();
    String getExtraInfo();
    String getType();
    void setType(String type);
    String getStartTime();
    String getEndTime();
    AssetStatus getStatus();
    String getNameEpisodeAsset();
    String getSynopsisAsset();
    default String getFilterIdAsset() {
        return null;
    }
    int getProgressPercentage();
    ImageResources getImages();
    void setImages(ImageResources images);
    default Long getAssetExpirationDate() {
        return null;
    }
    /**
     * Collections.emptyList is immutable, so callers cannot add to the default list. The same
     * holds for the other list defaults here.
     */
    default java.util.List<String> getCategoriesIds() {
        return java.util.Collections.emptyList();
    }
    int getYear();
    java.util.List<String> getActorsList();
    String getDuration();
    String getContributorsList();
    String getCreators();
    java.util.List<String> getDirectorsList();
    java.util.List<String> getCountries();
    java.util.List<String> getSubtitles();
    default int getContentCountValue() {
        return 0;
    }
    /**
     * These promotion defaults return an empty text rather than null, unlike most other text
     * defaults in this interface.
     */
    default String getPromotionTypeValue() {
        return "";
    }
    default String getPromotionLinkValue() {
        return "";
    }
    default String getRowName() {
        return null;
    }
    default java.util.List<String> getBoxBadgeTags() {
        return java.util.Collections.emptyList();
    }
    String getUri();
    void setUri(String uri);
    java.util.List<String> getLanguages();
    java.util.List<String> getPBRestrictions();
    java.util.List<String> getGenres();
    // Does nothing unless an implementation overrides it.
    default void setGenre(String genre) {
    }

    /** The first of the asset's genres, or an empty text. */
    default String getGenre() {
        // Null and empty lists both give an empty text. For genres [Drama, Comedy] the result is
        // Drama. A setGenre override changes this only if getGenres reflects the new value.
        java.util.List<String> genres = getGenres();
        return genres == null || genres.isEmpty() ? "" : genres.get(0);
    }
    String getReviewerRating();
    void setReviewerRating(String reviewerRating);
    boolean getIsAdult();
    /**
     * The series id defaults to an empty text, while the season id defaults to null, so callers
     * test them differently.
     */
    default String getSeriesId() {
        return "";
    }

    VodType getVodType();
    Program getProgram();
    void setProgram(Program program);
    default Integer getPosition() {
        return null;
    }
    /**
     * With the default getter, the UI position is always getGuardTime, and this setter has no
     * visible effect until the getter is overridden too.
     */
    void setGuardTimeUIPosition(int newValue);
    default int getGuardTimeUIPosition() {
        return getGuardTime();
    }
    int getGuardTime();
    String getDrmToken();
    void setDrmToken(String drmToken);
    PlayerMediaType getPlayerMediaType();
    Program getCurrentEvent();
    int getPrlevel();
    String getPrname();
    /**
     * setLevel is abstract, yet the default getLevel reads getPrlevel, so a stored level is read
     * back only if getLevel is overridden as well.
     */
    void setLevel(int levelValue);

    /** The parental rating level, by default the asset's own. */
    default int getLevel() {
        return getPrlevel();
    }
    /**
     * The setter is abstract, but the getter defaults to an empty text, so the URL is read back
     * only when both are overridden.
     */
    void setNewStartOverUrl(String startOverUrl);
    default String getNewStartOverUrl() {
        return "";
    }
    int startOverTime();
    InfoPageButtonType getInfoPageButtonType();
    void setInfoPageButtonType(InfoPageButtonType infoPageButtonType);
    default String getIdSerie() {
        return "";
    }
    /**
     * The getter's default returns "" while the setter is abstract. An implementation must
     * override both for a stored value to be read back. The same applies to video id, media uid,
     * recording fields, purchase options and service grouping.
     */
    default String getSelectedFilter() {
        return "";
    }
    void setSelectedFilter(String filter);
    /**
     * Both numbers are primitive ints, so an implementation must pick a value, such as 0, for a
     * missing dial.
     */
    int getDial();
    int getDisplayNumber();
    String getOriginAsset();
    String getOriginTypeAsset();
    /**
     * This is the only member annotated Nullable, so Kotlin callers get a nullable String here and
     * must handle null.
     */
    @Nullable
    String getSubType();
    void setSelectedEpisode(boolean isSelected);
    default String getSeasonIDAsset() {
        return null;
    }
    String getSerieIDAsset();
    default boolean getIsInteractive() {
        return false;
    }
    String getTrailerId();
    /**
     * The default getter always answers false and the default setter throws
     * UnsupportedOperationException, so any implementation that is marked as a program must
     * override both.
     */
    default Boolean getIsProgram() {
        return false;
    }
    default void setIsProgram(Boolean isProgram) {
        throw new UnsupportedOperationException("Only a live asset is marked as a program");
    }
    default String getVideoId() {
        return "";
    }
    void setVideoId(String videoId);

    default String getPageID() {
        return null;
    }
    default String getAssetPlayId() {
        return null;
    }
    /**
     * hasTrailer defaults to null while hasPreview defaults to false, so callers checking for null
     * see different results.
     */
    default Boolean getHasTrailer() {
        return null;
    }
    default Boolean getHasPreview() {
        return false;
    }
    String getMulticastUdp();
    String getPreviewId();
    default String getAssetLiveVodChannelId() {
        return null;
    }
    default java.util.List<RatingValues> getAssetRatings() {
        return java.util.Collections.emptyList();
    }

    default String getAssetScheduledDate() {
        return null;
    }
    String getFormattedStartAndEnd();
    /**
     * The intro position is a kotlin Pair of two texts, null by default, the same type VodInfo
     * keeps in introPosition.
     */
    default kotlin.Pair<String, String> getIntroPosition() {
        return null;
    }
    String getAssetExternalId();
    void setAssetExternalId(String assetExternalId);
    /**
     * The value is boxed but defaults to false, not null.
     */
    default Boolean getAssetIsLiveVod() {
        return false;
    }
    default Integer getEpisodeNumber() {
        return null;
    }
    default Integer getSeasonCount() {
        return null;
    }
    default String getCreditsPosition() {
        return null;
    }
    default java.util.List<String> getAssetQualitiesList() {
        return java.util.Collections.emptyList();
    }
    default SubscriptionStatus getAssetSubscriptionStatus() {
        return null;
    }
    default String getAssetTicketStatus() {
        return null;
    }
    /**
     * This is a primitive, so unlike the boxed subscription checks below it can never be null.
     */
    default boolean getAssetHasActiveSubscription() {
        return false;
    }
    default java.util.List<Advertisement> getAdsValue() {
        return java.util.Collections.emptyList();
    }
    default java.util.List<PurchaseOptions> getPurchaseOptions() {
        return java.util.Collections.emptyList();
    }

    void setPurchaseOptions(java.util.List<PurchaseOptions> purchaseOptions);
    /**
     * With no override, the purchased option is null even when getPurchaseOptions lists options.
     */
    default PurchaseOptions getPurchasedOption() {
        return null;
    }
    default Double getPrice() {
        return null;
    }
    default String getCurrency() {
        return null;
    }
    default String getDeeplinkUrl() {
        return null;
    }
    boolean getIsPayPerView();
    boolean isEpisodeSelected();

    /**
     * This delegates to the abstract isEpisodeSelected, which pairs with the abstract
     * setSelectedEpisode.
     */
    default boolean getSelectedEpisode() {
        return isEpisodeSelected();
    }
    default String getVODDefinition() {
        return null;
    }
    /**
     * The default builds a new instance on every call.
     */
    default ActiveServices getActiveServices() {
        return new ActiveServices(false, false);
    }
    String getCast();
    default String getRecordingStatus() {
        return "";
    }
    void setRecordingStatus(String recordingStatus);
    default String getRecordingItemId() {
        return "";
    }
    void setRecordingItemId(String itemId);
    default String getRecordingId() {
        return "";
    }
    void setRecordingId(String recordingId);
    /**
     * The default is null, not RecordingType.NONE, so callers must check for null before they
     * match on the state.
     */
    default RecordingType getRecordingTypeStatus() {
        return null;
    }
    default String getSearchEntityType() {
        return "";
    }
    default String getMediaUid() {
        return "";
    }
    void setMediaUid(String mediaUid);
    default boolean getIncludedInServicePlan() {
        return false;
    }
    /**
     * These default to null rather than false, so callers must handle null separately from false.
     */
    default Boolean isAssetSubscribed() {
        return null;
    }
    default Boolean isAssetFree() {
        return null;
    }
    default Boolean isAssetPurchased() {
        return null;
    }
    /**
     * Unlike the boxed checks above, this is a primitive that defaults to false.
     */
    default boolean isAssetSubscriptionCancelled() {
        return false;
    }
    /**
     * A null result means unknown, which callers must keep apart from false.
     */
    default Boolean hasSubCategoriesAsset() {
        return null;
    }
    /**
     * Both start-over URLs are abstract, while getNewStartOverUrl has a default of an empty text.
     */
    String startOverUrl();
    String defaultStartOverUrl();
    default Integer getServiceGrouping() {
        return null;
    }
    void setServiceGrouping(Integer value);
}
