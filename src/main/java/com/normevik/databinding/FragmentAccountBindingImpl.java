/*
 * Builds the fragment_account binding from an inflated tree. The static table maps five view IDs
 * to slots 1 to 5, mapBindings fills a six-slot array, and the private constructor reorders those
 * slots into the base constructor's parameter order while keeping the root FrameLayout from slot
 * 0. No variables are handled and no fields observed, so a bind pass only clears the dirty flag
 * under this object's lock. hasPendingBindings reports true until that pass runs.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow these entries: container 1, title 2, list 3, delete row 4, delete text 5;
        // the total plus the root gives the 6 passed to mapBindings.
        sViewsWithIds.put(com.normevik.R.id.container_linear_layout, 1);
        sViewsWithIds.put(com.normevik.R.id.title_language, 2);
        sViewsWithIds.put(com.normevik.R.id.account_layout, 3);
        sViewsWithIds.put(com.normevik.R.id.delete_account_layout, 4);
        sViewsWithIds.put(com.normevik.R.id.delete_account_text, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects list, container, delete row, delete text, title, so the list comes from
        // bindings[3] even though the container holds slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already found the root, so its plain tag is cleared; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues its first pass, which updates no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to the long flag is locked because Java does not promise atomic reads and
        // writes of a long.
        synchronized(this) {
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
        // Local field count is 0, so no observed field exists and this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind pass; afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
