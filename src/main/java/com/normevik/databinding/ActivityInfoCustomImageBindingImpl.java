/*
 * Concrete binding for activity_info_custom_image: mapping the inflated tree fills a six-slot
 * array, whose entries become the base fields and a private loading binding. The four included
 * layouts are child bindings. Invalidation, pending checks, the lifecycle owner and binding passes
 * all reach them in one order: info page, back button, image toolbar, then loading. The class
 * keeps a single dirty flag of its own and binds nothing beyond running its children.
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

public class ActivityInfoCustomImageBindingImpl extends ActivityInfoCustomImageBinding {
    /**
     * 6 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside slot 0, the four includes map by tag to slots 1 to 4 in order, each inflated from
        // the layout at the same position in the last array; slot 5 is left for the ID lookup
        // below.
        sIncludes.setIncludes(0, new String[]{"toolbar_collapsing_custom_info_page", "toolbar_back_button", "image_toolbar", "loading"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.toolbar_collapsing_custom_info_page, R.layout.toolbar_back_button, R.layout.image_toolbar, R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView01;
    /**
     * -1 marks all bits dirty until the first pass; after that only bit 0 is set again, by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityInfoCustomImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityInfoCustomImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 3, 1, 2, 5 because the base constructor takes the
        // views by field name, not by include order.
        super(bindingComponent, root, 0, (ImageToolbarBinding) bindings[3], (ToolbarCollapsingCustomInfoPageBinding) bindings[1], (ToolbarBackButtonBinding) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[5]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the layout's marker tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarInfoPageLayout);
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.imageToolbarLayout);
        this.mboundView01 = (LoadingBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Comes after the setContainedBinding calls, so each child's rebind request is routed
        // through this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.toolbarInfoPageLayout.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.imageToolbarLayout.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending before the children
            // are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInfoPageLayout.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.imageToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInfoPageLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.imageToolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarInfoPageLayout);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.imageToolbarLayout);
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable IDs are accepted; false reports that nothing was set.
        return false;
    }
}
