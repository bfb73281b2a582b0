/*
 * Fills the toolbar_collapsing binding by walking the inflated tree once and handing each found
 * view to the base constructor. The static table maps each view ID to a slot in a 13-entry array,
 * where slot 0 is the root AppBarLayout. The private constructor then reads the slots in the base
 * class's parameter order. The layout declares no variables and observes nothing, so a rebind only
 * clears the dirty flag and sets no view property.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarCollapsingBindingImpl extends ToolbarCollapsingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the 13 passed to mapBindings. For example,
        // back_button goes to slot 6, which the constructor casts to ImageButton and passes as
        // backButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(com.normevik.R.id.carousel_view, 2);
        sViewsWithIds.put(com.normevik.R.id.topbar_secondary_gradient, 3);
        sViewsWithIds.put(com.normevik.R.id.topbar_primary_gradient, 4);
        sViewsWithIds.put(com.normevik.R.id.home_toolbar, 5);
        sViewsWithIds.put(com.normevik.R.id.back_button, 6);
        sViewsWithIds.put(com.normevik.R.id.toolbar_logo, 7);
        sViewsWithIds.put(com.normevik.R.id.hub_title, 8);
        sViewsWithIds.put(com.normevik.R.id.home_remote_control, 9);
        sViewsWithIds.put(com.normevik.R.id.home_search_button, 10);
        sViewsWithIds.put(com.normevik.R.id.home_filter_button, 11);
        sViewsWithIds.put(com.normevik.R.id.cast_button, 12);
    }
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    public ToolbarCollapsingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views it finds, indexed by the slots in sViewsWithIds, with the
        // root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolbarCollapsingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (com.synnapps.carouselview.CarouselView) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        // Clears the layout tag that data binding puts on the root for mapping. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this layout defines, so setting it alone is a full
                // invalidation.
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

    // This layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
