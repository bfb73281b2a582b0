/*
 * Concrete binding for the info page layout: a static table gives each view with an id a slot in a
 * 25-entry array, mapBindings fills that array by walking the root view, and the private
 * constructor casts each slot into the parent's fields. The layout declares no variables and no
 * observable fields, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a flag.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public class ToolbarCollapsingCustomInfoPageBindingImpl extends ToolbarCollapsingCustomInfoPageBinding {

    /**
     * Null because this layout includes no other layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.info_title goes to
        // slot 8, which the constructor passes on as infoTitle. Slot 0 has no id entry because
        // mapBindings places the root view there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.info_page_toolbar, 2);
        sViewsWithIds.put(R.id.asset_info_image, 3);
        sViewsWithIds.put(R.id.topbar_secondary_gradient, 4);
        sViewsWithIds.put(R.id.topbar_primary_gradient, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.info_up_title, 7);
        sViewsWithIds.put(R.id.info_title, 8);
        sViewsWithIds.put(R.id.bottom_info_layout, 9);
        sViewsWithIds.put(R.id.info_extra, 10);
        sViewsWithIds.put(R.id.info_prLevel_icon, 11);
        sViewsWithIds.put(R.id.info_prLevel_text, 12);
        sViewsWithIds.put(R.id.quality_recycler_view, 13);
        sViewsWithIds.put(R.id.layout_ratings, 14);
        sViewsWithIds.put(R.id.ratings_recycler_view, 15);
        sViewsWithIds.put(R.id.layout_date_and_recordings, 16);
        sViewsWithIds.put(R.id.channel_logo, 17);
        sViewsWithIds.put(R.id.logo, 18);
        sViewsWithIds.put(R.id.date_info, 19);
        sViewsWithIds.put(R.id.layout_recording_status, 20);
        sViewsWithIds.put(R.id.recording_state_icon, 21);
        sViewsWithIds.put(R.id.recording_state_text, 22);
        sViewsWithIds.put(R.id.layout_program_type, 23);
        sViewsWithIds.put(R.id.program_type, 24);
    }

    public ToolbarCollapsingCustomInfoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24, so every mapped view and the root at slot 0
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ToolbarCollapsingCustomInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked. Arguments follow the parent
        // constructor's parameter order, not slot order, so the indexes jump around.
        super(bindingComponent, root, 0
            , (com.normevik.widgets.TopCropImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (com.normevik.widgets.CustomChannelLogo) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The root, the AppBarLayout from slot 0, loses the tag mapBindings read before setRootTag
        // stores this binding on it, so the view can later be resolved back to this binding.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1L is the one flag covering the whole
                // binding. Writes happen under the same lock that hasPendingBindings and
                // executeBindings use.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules executeBindings from here.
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
        // The layout declares no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind; no observable fields are
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no binding expressions there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1L, so a
     * rebind is pending right after construction either way.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
