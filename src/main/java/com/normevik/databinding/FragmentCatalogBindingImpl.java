/*
 * Fills the catalog binding from an inflated tree and keeps it in step with the included image
 * toolbar binding. mapBindings builds three slots; the private constructor casts them into the
 * base fields, links the toolbar binding and calls invalidateAll. mDirtyFlags, guarded by this,
 * holds 0x2 for a full invalidation and 0x1 for a whole-object change reported for the toolbar.
 * executeBindings clears both bits and runs the toolbar's pending bindings, so hasPendingBindings
 * checks both bindings.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentCatalogBindingImpl extends FragmentCatalogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included toolbar binding, and 2 the
        // RecyclerView found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include is a child of the root in slot 0 and is built into slot 1 from
        // image_toolbar_with_back_button.
        sIncludes.setIncludes(0, 
            new String[] {"image_toolbar_with_back_button"},
            new int[] {1},
            new int[] {com.normevik.R.layout.image_toolbar_with_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.recicler_view_categories, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, handled by onFieldChange as ID 0; slot 2 comes first to match the base
        // constructor, which takes the list before the toolbar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.normevik.databinding.ImageToolbarWithBackButtonBinding) bindings[1]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-invalidation bit, replacing the all-ones start value and any
                // pending toolbar bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too means a full rebind refreshes its views.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts here because executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // ID 0 is the toolbar; any other ID is reported as no change.
                return onChangeToolbarLayout((com.normevik.databinding.ImageToolbarWithBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.normevik.databinding.ImageToolbarWithBackButtonBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change sets the toolbar bit; any other field ID returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during the pass sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass.
        executeBindingsOn(toolbarLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
