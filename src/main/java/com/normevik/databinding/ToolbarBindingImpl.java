/*
 * Binds the toolbar layout, including one nested layout. mapBindings fills four slots: the
 * AppBarLayout root, the LinearLayout that hosts the include, the included binding and the
 * Toolbar. Every lifecycle step here also reaches the child binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. mDirtyFlags tracks only this
 * binding's own state.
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

public class ToolbarBindingImpl extends ToolbarBinding {
    /**
     * 4 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The argument 4 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 1 (loginBarLayout) hosts one include tagged image_toolbar. Its binding
        // is built from R.layout.image_toolbar and stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"image_toolbar"}, new int[]{2}, new int[]{R.layout.image_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 comes after the root (0), the include host (1) and the include (2).
        sViewsWithIds.put(R.id.topbar, 3);
    }


    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 covers indexes 0 to 3; the include and topbar would not fit in
        // fewer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a binding object rather than a view, so it is cast to ImageToolbarBinding.
        super(bindingComponent, root, 0, (ImageToolbarBinding) bindings[2], (android.widget.LinearLayout) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[3], (com.google.android.material.appbar.AppBarLayout) bindings[0]);
        this.topbarLayout.setTag(null);
        // Registers the included binding as a child of this one. This must happen before
        // invalidateAll, which calls into imageToolbar.
        setContainedBinding(this.imageToolbar);
        this.loginBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the child as well, so a full rebind refreshes the included layout too.
        this.imageToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flag is 0.
        if (this.imageToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle.
        this.imageToolbar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after clearing this binding's flag, so a rebind of
        // this binding also updates the included layout.
        executeBindingsOn(this.imageToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
