/*
 * Fills the activity_video binding from a view tree and relays every refresh, lifecycle owner and
 * binding pass to the nested player_layout and player_episodes_layout bindings. The layout has no
 * variables or expressions of its own. Construction runs mapBindings once over the tree into a
 * 37-entry array. The private constructor then casts each entry into its base-class field,
 * registers both children and schedules the first rebind. mDirtyFlags, read and written under
 * synchronized(this), records whether this binding still owes a pass.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.normevik.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {
    /**
     * 35 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The includes sit inside the view at slot 1, which becomes controlContainerParent, rather
        // than under the root; player_layout takes slot 2 and player_episodes_layout slot 3.
        sIncludes.setIncludes(1, new String[]{"player_layout", "player_episodes_layout"}, new int[]{2, 3}, new int[]{R.layout.player_layout, R.layout.player_episodes_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by ID take slots 4 to 36 in this order; for example R.id.back_button maps to
        // 33, which the constructor hands to backButton.
        sViewsWithIds.put(R.id.background_view, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.dismiss_content, 6);
        sViewsWithIds.put(R.id.exo_overlay, 7);
        sViewsWithIds.put(R.id.channels_layout, 8);
        sViewsWithIds.put(R.id.fading_edge_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.now_and_next_trickplay, 11);
        sViewsWithIds.put(R.id.events_view, 12);
        sViewsWithIds.put(R.id.tick_play, 13);
        sViewsWithIds.put(R.id.controls, 14);
        sViewsWithIds.put(R.id.tv_title_player, 15);
        sViewsWithIds.put(R.id.duration_label_init, 16);
        sViewsWithIds.put(R.id.position, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.duration, 19);
        sViewsWithIds.put(R.id.duration_label_end, 20);
        sViewsWithIds.put(R.id.exo_rewind, 21);
        sViewsWithIds.put(R.id.playback_button, 22);
        sViewsWithIds.put(R.id.exo_fforward, 23);
        sViewsWithIds.put(R.id.live_button, 24);
        sViewsWithIds.put(R.id.next_episode, 25);
        sViewsWithIds.put(R.id.next_episode_image, 26);
        sViewsWithIds.put(R.id.next_episode_title, 27);
        sViewsWithIds.put(R.id.tv_swipe, 28);
        sViewsWithIds.put(R.id.tv_swipe_rtl, 29);
        sViewsWithIds.put(R.id.scrub_view, 30);
        sViewsWithIds.put(R.id.logo, 31);
        sViewsWithIds.put(R.id.video_topbar, 32);
        sViewsWithIds.put(R.id.back_button, 33);
        sViewsWithIds.put(R.id.loading, 34);
        sViewsWithIds.put(R.id.video_progress_bar, 35);
        sViewsWithIds.put(R.id.skip_button_view, 36);
    }

    /**
     * Root FrameLayout from slot 0, kept private because the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 entries cover indices 0 through 36, the highest slot used in the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its parameter position: bindings[33] goes first to backButton,
        // bindings[1] fourth to controlContainerParent, bindings[36] last to skipButtonView; a
        // slot of the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[33], (android.view.View) bindings[4], (gb.kevin.libs.swipe_layout.SwipeLayout) bindings[8], (android.widget.RelativeLayout) bindings[1], (android.widget.LinearLayout) bindings[14], (android.view.View) bindings[6], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[16], (PlayerEpisodesLayoutBinding) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.ImageButton) bindings[23], (android.view.View) bindings[7], (android.widget.ImageButton) bindings[21], (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[9], (android.widget.Button) bindings[24], (android.view.View) bindings[34], (com.normevik.widgets.CustomChannelLogo) bindings[31], (android.widget.LinearLayout) bindings[25], (android.widget.ImageView) bindings[26], (android.widget.TextView) bindings[27], (android.widget.LinearLayout) bindings[11], (android.widget.ImageButton) bindings[22], (PlayerLayoutBinding) bindings[2], (android.widget.TextView) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.normevik.widgets.ScrubView) bindings[30], (android.widget.SeekBar) bindings[18], (android.view.View) bindings[13], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[15], (android.widget.FrameLayout) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[32], (com.normevik.widgets.VideoProgressBar) bindings[35], (com.normevik.widgets.SkipButtonView) bindings[36]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both children join this binding so their rebinds run inside its pass; super has already
        // assigned the fields, which is why they can be read here.
        setContainedBinding(this.playerLayout);
        setContainedBinding(this.episodesLayout);
        // Only the root and this include host get their tag cleared; the views found by ID keep
        // theirs.
        this.controlContainerParent.setTag(null);
        setRootTag(root);
        // Called last, once both child fields are set, since it invalidates them directly.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, so after construction the flag holds 1 rather than the initial
            // all-ones value.
            mDirtyFlags = 1L;
        }
        this.playerLayout.invalidateAll();
        this.episodesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers just this binding's flag; the children are polled after it is
            // released, and the first true answer ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.playerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.episodesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner reaches both nested bindings so they share this binding's lifecycle.
        this.playerLayout.setLifecycleOwner(lifecycleOwner);
        this.episodesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the children run, so an invalidation during their pass leaves the flag
            // set for the next pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.playerLayout);
        executeBindingsOn(this.episodesLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id with false, as the layout declares none.
        return false;
    }
}
