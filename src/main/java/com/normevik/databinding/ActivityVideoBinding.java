/*
 * Exposes the activity_video layout as thirty-six typed fields: two nested bindings for the
 * included player_layout and player_episodes_layout, and thirty-four views. Thirty-three of those
 * views are found by ID; the remaining one, controlContainerParent, is the view that holds both
 * includes. All inflate and bind paths end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_video, which creates the concrete subclass. That subclass feeds each found
 * view into the protected constructor.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

/**
 * Generated base for the activity_video layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    /**
     * Typed as plain View, so only View methods are available without a cast; dismissContent,
     * exoOverlay, loading and tickPlay are declared the same way.
     */
    @NonNull
    public final android.view.View backgroundView;
    /**
     * Its type comes from the gb.kevin.libs.swipe_layout library, so swapping the widget in the
     * layout means changing this declaration and the cast in the implementation together.
     */
    @NonNull
    public final gb.kevin.libs.swipe_layout.SwipeLayout channelsLayout;
    /**
     * Parent of both included layouts; the implementation fills it from slot 1, the same slot the
     * includes are attached under.
     */
    @NonNull
    public final android.widget.RelativeLayout controlContainerParent;
    @NonNull
    public final android.widget.LinearLayout controls;
    @NonNull
    public final android.view.View dismissContent;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.widget.TextView durationLabelEnd;
    @NonNull
    public final android.widget.TextView durationLabelInit;
    /**
     * A nested binding rather than a View, so views inside player_episodes_layout are reached
     * through that binding's fields.
     */
    @NonNull
    public final PlayerEpisodesLayoutBinding episodesLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView eventsView;
    @NonNull
    public final android.widget.ImageButton exoFforward;
    @NonNull
    public final android.view.View exoOverlay;
    @NonNull
    public final android.widget.ImageButton exoRewind;
    /**
     * FadingEdgeLayout from the com.bosphere.fadingedgelayout library, typed exactly so its own
     * methods are callable without a cast.
     */
    @NonNull
    public final com.bosphere.fadingedgelayout.FadingEdgeLayout fadingEdgeLayout;
    @NonNull
    public final android.widget.Button liveButton;
    @NonNull
    public final android.view.View loading;
    /**
     * CustomChannelLogo, ScrubView, VideoProgressBar and SkipButtonView are the app's own widgets
     * from com.normevik.widgets; this binding only holds the references.
     */
    @NonNull
    public final com.normevik.widgets.CustomChannelLogo logo;
    @NonNull
    public final android.widget.LinearLayout nextEpisode;
    @NonNull
    public final android.widget.ImageView nextEpisodeImage;
    @NonNull
    public final android.widget.TextView nextEpisodeTitle;
    @NonNull
    public final android.widget.LinearLayout nowAndNextTrickplay;
    @NonNull
    public final android.widget.ImageButton playbackButton;
    /**
     * Nested binding for player_layout; like episodesLayout it is invalidated, executed and given
     * the lifecycle owner through this binding.
     */
    @NonNull
    public final PlayerLayoutBinding playerLayout;
    @NonNull
    public final android.widget.TextView position;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final com.normevik.widgets.ScrubView scrubView;
    @NonNull
    public final android.widget.SeekBar seekbar;
    @NonNull
    public final android.view.View tickPlay;
    @NonNull
    public final android.widget.TextView tvSwipe;
    @NonNull
    public final android.widget.TextView tvSwipeRtl;
    @NonNull
    public final android.widget.TextView tvTitlePlayer;
    @NonNull
    public final android.widget.FrameLayout video;
    /**
     * The AppCompat Toolbar from androidx.appcompat, not the platform android.widget.Toolbar; code
     * taking this field must expect the AppCompat type.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar videoTopbar;
    @NonNull
    public final com.normevik.widgets.VideoProgressBar videoProgressBar;
    /**
     * Declared after videoProgressBar, and both sit after videoTopbar, so the field and parameter
     * order is not fully alphabetical and must be read rather than assumed.
     */
    @NonNull
    public final com.normevik.widgets.SkipButtonView skipButtonView;

    /**
     * Parameters map one to one onto the fields in declaration order; callers must keep each view
     * in its position, since swapping two TextViews or two Views still compiles and binds the
     * wrong widget.
     */
    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButton, android.view.View backgroundView, gb.kevin.libs.swipe_layout.SwipeLayout channelsLayout, android.widget.RelativeLayout controlContainerParent, android.widget.LinearLayout controls, android.view.View dismissContent, android.widget.TextView duration, android.widget.TextView durationLabelEnd, android.widget.TextView durationLabelInit, PlayerEpisodesLayoutBinding episodesLayout, androidx.recyclerview.widget.RecyclerView eventsView, android.widget.ImageButton exoFforward, android.view.View exoOverlay, android.widget.ImageButton exoRewind, com.bosphere.fadingedgelayout.FadingEdgeLayout fadingEdgeLayout, android.widget.Button liveButton, android.view.View loading, com.normevik.widgets.CustomChannelLogo logo, android.widget.LinearLayout nextEpisode, android.widget.ImageView nextEpisodeImage, android.widget.TextView nextEpisodeTitle, android.widget.LinearLayout nowAndNextTrickplay, android.widget.ImageButton playbackButton, PlayerLayoutBinding playerLayout, android.widget.TextView position, androidx.recyclerview.widget.RecyclerView recyclerview, com.normevik.widgets.ScrubView scrubView, android.widget.SeekBar seekbar, android.view.View tickPlay, android.widget.TextView tvSwipe, android.widget.TextView tvSwipeRtl, android.widget.TextView tvTitlePlayer, android.widget.FrameLayout video, androidx.appcompat.widget.Toolbar videoTopbar, com.normevik.widgets.VideoProgressBar videoProgressBar, com.normevik.widgets.SkipButtonView skipButtonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backgroundView = backgroundView;
        this.channelsLayout = channelsLayout;
        this.controlContainerParent = controlContainerParent;
        this.controls = controls;
        this.dismissContent = dismissContent;
        this.duration = duration;
        this.durationLabelEnd = durationLabelEnd;
        this.durationLabelInit = durationLabelInit;
        this.episodesLayout = episodesLayout;
        this.eventsView = eventsView;
        this.exoFforward = exoFforward;
        this.exoOverlay = exoOverlay;
        this.exoRewind = exoRewind;
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.liveButton = liveButton;
        this.loading = loading;
        this.logo = logo;
        this.nextEpisode = nextEpisode;
        this.nextEpisodeImage = nextEpisodeImage;
        this.nextEpisodeTitle = nextEpisodeTitle;
        this.nowAndNextTrickplay = nowAndNextTrickplay;
        this.playbackButton = playbackButton;
        this.playerLayout = playerLayout;
        this.position = position;
        this.recyclerview = recyclerview;
        this.scrubView = scrubView;
        this.seekbar = seekbar;
        this.tickPlay = tickPlay;
        this.tvSwipe = tvSwipe;
        this.tvSwipeRtl = tvSwipeRtl;
        this.tvTitlePlayer = tvTitlePlayer;
        this.video = video;
        this.videoTopbar = videoTopbar;
        this.videoProgressBar = videoProgressBar;
        this.skipButtonView = skipButtonView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
    }

    /**
     * Wraps an existing view inflated from activity_video instead of creating a new tree.
     */
    public static ActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoBinding) bind(component, view, R.layout.activity_video);
    }
}
