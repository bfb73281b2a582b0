/*
 * Binds the activity_splash layout, whose only include is the loading layout. mapBindings fills 4
 * slots, and the private constructor passes the two images to the base while keeping the loading
 * include. With no toolbar, pending state is this binding's flag plus the loading include, and
 * executeBindings clears the flag and binds that include.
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

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    /**
     * 4 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 hosts a single include, loading, at slot 1.
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{1}, new int[]{R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_background, 2);
        // The two images take slots 2 and 3, so 4 slots cover the root, the include and both
        // images.
        sViewsWithIds.put(R.id.splash_logo, 3);
    }

    /**
     * The root here is a FrameLayout, not the LinearLayout used by the other screens.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView01;
    /**
     * Starts with every bit set, so a bind is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes splashBackground and slot 3 becomes splashLogo.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingBinding) bindings[1];
        // The loading include is the only child binding, so it alone gets forwarded calls.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.mboundView01.invalidateAll();
        // Called after the loading include is marked, so one pass binds both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the loading include can add pending work beyond this binding's own flag.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock before the loading include is bound.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in the layout, so every id returns false.
        return false;
    }
}
