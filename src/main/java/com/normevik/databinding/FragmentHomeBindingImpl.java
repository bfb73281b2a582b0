/*
 * Fills in the fragment_home binding: a CoordinatorLayout root holding two included layouts whose
 * bindings become children of this one. Construction maps slot 1 to the toolbar_collapsing include
 * and slot 2 to the content_main include and registers both as contained bindings. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on both
 * children too. onFieldChange sets one dirty bit per child.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: the include tags under the root (slot 0) are bound, in order, to
        // slots 1 and 2 from the toolbar_collapsing and content_main layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_collapsing", "content_main"},
            new int[] {1, 2},
            new int[] {com.normevik.R.layout.toolbar_collapsing, com.normevik.R.layout.content_main});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one observed slot per include; the superclass takes
        // contentMain before toolbarMenu, so slot 2 is cast first.
        super(bindingComponent, root, 2
            , (com.normevik.databinding.ContentMainBinding) bindings[2]
            , (com.normevik.databinding.ToolbarCollapsingBinding) bindings[1]
            );
        // Makes each include's binding a child of this one, so their rebinds are driven through
        // this binding.
        setContainedBinding(this.contentMain);
        setContainedBinding(this.toolbarMenu);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks this binding's own full pass; the children are invalidated
                // directly instead of through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        toolbarMenu.invalidateAll();
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (toolbarMenu.hasPendingBindings()) {
            return true;
        }
        if (contentMain.hasPendingBindings()) {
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
        toolbarMenu.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the content include; any other ID reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMenu((com.normevik.databinding.ToolbarCollapsingBinding) object, fieldId);
            case 1 :
                return onChangeContentMain((com.normevik.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMenu(com.normevik.databinding.ToolbarCollapsingBinding ToolbarMenu, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMain(com.normevik.databinding.ContentMainBinding ContentMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar include's pending bindings first, then the content include's, inside
        // this pass.
        executeBindingsOn(toolbarMenu);
        executeBindingsOn(contentMain);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMenu
        flag 1 (0x2L): contentMain
        flag 2 (0x4L): null
    flag mapping end*/
}
