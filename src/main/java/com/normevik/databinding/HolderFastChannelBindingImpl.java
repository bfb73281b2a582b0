/*
 * Wraps an inflated fast-channel card: it finds the root LinearLayout and eleven child views by
 * id, then hands the child views to the parent binding's public fields. The constructor maps the
 * view tree, tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings then share a single dirty-flag word under this object's lock. No values flow
 * into the views, so a rebind only clears that flag.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public class HolderFastChannelBindingImpl extends HolderFastChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_fast_channel, 1);
        sViewsWithIds.put(R.id.asset_overlay_fast_channel, 2);
        sViewsWithIds.put(R.id.event_image_view, 3);
        sViewsWithIds.put(R.id.channel_image_view, 4);
        sViewsWithIds.put(R.id.channel_image_view_ekt, 5);
        sViewsWithIds.put(R.id.channel_title_fallback, 6);
        sViewsWithIds.put(R.id.channel_overlay_fast_channel, 7);
        sViewsWithIds.put(R.id.unsubscribed_header_fast_channel, 8);
        sViewsWithIds.put(R.id.icon_lock_fast_channel, 9);
        sViewsWithIds.put(R.id.channel_progress, 10);
        sViewsWithIds.put(R.id.channel_dial, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderFastChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the root slot plus the eleven id slots. A smaller size would
        // leave channel_dial, at slot 11, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HolderFastChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the alphabetical order of the view ids, not slot order. For
        // example, slot 2 (asset_overlay_fast_channel) comes before slot 1
        // (card_view_fast_channel). Each cast must match the view's type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later bind calls on the same view can find it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It replaces the all-ones starting value, and
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores neither, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
