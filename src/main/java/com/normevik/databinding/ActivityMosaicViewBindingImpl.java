/*
 * Concrete binding for activity_mosaic_view: mapping the inflated tree fills a six-slot array,
 * whose entries become the base fields and a private loading binding. The toolbar, empty-content
 * and loading includes are child bindings, so invalidation, pending checks, the lifecycle owner
 * and each binding pass reach them in that order. setVariable routes the appResource ID to
 * setAppResource. That method stores the value, sets dirty bit 0, notifies listeners and schedules
 * a rebind through the same path invalidateAll uses.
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

public class ActivityMosaicViewBindingImpl extends ActivityMosaicViewBinding {
    /**
     * 6 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three includes fill slots 1 to 3 in order, so the toolbar is 1, empty content 2 and
        // loading 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_back_button_with_filter_button", "empty_content", "loading"}, new int[]{1, 2, 3}, new int[]{R.layout.toolbar_back_button_with_filter_button, R.layout.empty_content, R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_list_mosaic_container, 4);
        // The container and the list take the last two slots, 4 and 5.
        sViewsWithIds.put(R.id.mosaic_list, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView01;
    /**
     * Bit 0 is the only flag set later, by invalidateAll and setAppResource; -1 simply makes the
     * first pass pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityMosaicViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMosaicViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, hence slots 2, 4, 5, 1 rather than
        // layout order.
        super(bindingComponent, root, 0, (EmptyContentBinding) bindings[2], (android.widget.FrameLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (ToolbarBackButtonWithFilterButtonBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.emptyContent);
        this.mboundView01 = (LoadingBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        this.emptyContent.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyContent.hasPendingBindings()) {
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyContent.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the count passed to the base is 0), so no field change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.emptyContent);
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A matching ID is cast to AppResource, so a non-null value of any other type throws
        // ClassCastException; a null value is stored as null.
        if (com.normevik.BR.appResource == variableId) {
            setAppResource((com.galnevex.common.domain.styles.AppResource) variable);
            return true;
        }
        // Any other ID reports that the variable does not belong to this layout.
        return false;
    }

    @Override
    public void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource appResource) {
        this.mAppResource = appResource;
        synchronized (this) {
            // OR-ing keeps any bits already pending; here it makes hasPendingBindings return true
            // until executeBindings clears the flag.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.normevik.BR.appResource);
        super.requestRebind();
    }
}
