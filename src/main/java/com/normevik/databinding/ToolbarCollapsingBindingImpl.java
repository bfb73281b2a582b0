package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.normevik.R;

public class ToolbarCollapsingBindingImpl extends ToolbarCollapsingBinding {
    /**
     * 13 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.carousel_view, 2);
        sViewsWithIds.put(R.id.topbar_primary_gradient, 3);
        sViewsWithIds.put(R.id.topbar_secondary_gradient, 4);
        sViewsWithIds.put(R.id.home_toolbar, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.toolbar_logo, 7);
        sViewsWithIds.put(R.id.hub_title, 8);
        sViewsWithIds.put(R.id.home_remote_control, 9);
        sViewsWithIds.put(R.id.home_search_button, 10);
        sViewsWithIds.put(R.id.home_filter_button, 11);
        sViewsWithIds.put(R.id.cast_button, 12);
    }

    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ToolbarCollapsingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ToolbarCollapsingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[6], (com.synnapps.carouselview.CarouselView) bindings[2], (androidx.mediarouter.app.MediaRouteButton) bindings[12], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1], (android.widget.ImageButton) bindings[11], (android.widget.ImageButton) bindings[9], (android.widget.ImageButton) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[5], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[7], (android.view.View) bindings[3], (android.view.View) bindings[4]);
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
