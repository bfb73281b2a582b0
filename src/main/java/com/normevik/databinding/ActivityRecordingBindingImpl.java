/*
 * Creates the activity_recording binding from 4 slots that mapBindings fills in one walk. The root
 * LinearLayout is at 0, the back-button and loading include bindings are at 1 and 2, and the
 * RecyclerView found by ID is at 3. Nothing in the layout is bound to data, so a rebind clears the
 * dirty flag and runs the two nested bindings. Invalidation, pending checks and lifecycle owner
 * updates reach the same two children in the same order.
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

public class ActivityRecordingBindingImpl extends ActivityRecordingBinding {
    /**
     * 4 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_back_button", "loading"}, new int[]{1, 2}, new int[]{R.layout.toolbar_back_button, R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        // recording_list is the only ID lookup; it fills slot 3, which becomes recordingList.
        sViewsWithIds.put(R.id.recording_list, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView01;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1, so hasPendingBindings
     * is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout; a mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], (ToolbarBackButtonBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBackButton);
        this.mboundView01 = (LoadingBinding) bindings[2];
        // Links the loading include so its rebind requests go through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.toolbarBackButton.invalidateAll();
        this.mboundView01.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBackButton.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Calls the base first, then both children, so the included layouts share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBackButton.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Runs each child's pending bindings now, in the same order invalidateAll uses.
        executeBindingsOn(this.toolbarBackButton);
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
