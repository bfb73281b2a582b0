/*
 * Binds a layout whose CoordinatorLayout root holds three included layouts and a RecyclerView, and
 * keeps their updates in step. The constructor maps the inflated views into five slots, passes
 * them to the parent, links each included binding as a contained child and then marks everything
 * dirty. A child's change reaches onFieldChange, which sets one bit per child in mDirtyFlags.
 * hasPendingBindings reads those bits and asks each child, and executeBindings clears the bits and
 * lets each child run its own pending work.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentRailsBindingImpl extends FragmentRailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Tells mapBindings that the view in slot 0 includes toolbar_collapsing, empty_content and
        // back_from_store_bar, whose bindings go into slots 1, 2 and 3 in the order of the three
        // arrays.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_collapsing", "empty_content", "back_from_store_bar"},
            new int[] {1, 2, 3},
            new int[] {com.normevik.R.layout.toolbar_collapsing, com.normevik.R.layout.empty_content, com.normevik.R.layout.back_from_store_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view is found by id and stored in slot 4, so the slot count of 5 given to
        // mapBindings covers indexes 0 to 4.
        sViewsWithIds.put(com.normevik.R.id.recycler_view, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the array that the private
        // constructor then reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding; each cast must
        // match the slot number set in the static block.
        super(bindingComponent, root, 3
            , (com.normevik.databinding.BackFromStoreBarBinding) bindings[3]
            , (com.normevik.databinding.EmptyContentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.normevik.databinding.ToolbarCollapsingBinding) bindings[1]
            );
        // Links each included binding to this one as its container, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.backFromStoreBar);
        setContainedBinding(this.emptyContent);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarMenu);
        setRootTag(root);
        // Runs last, after every field and child is set, because invalidateAll touches all three
        // children and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8, the flag tied to no child, is set; the children are invalidated
                // directly below rather than through their bits.
                mDirtyFlags = 0x8L;
        }
        toolbarMenu.invalidateAll();
        emptyContent.invalidateAll();
        backFromStoreBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock, then each child is asked in turn, and the first
            // with work pending makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMenu.hasPendingBindings()) {
            return true;
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        if (backFromStoreBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMenu.setLifecycleOwner(lifecycleOwner);
        emptyContent.setLifecycleOwner(lifecycleOwner);
        backFromStoreBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the local fields: 0 is backFromStoreBar, 1
        // emptyContent, 2 toolbarMenu; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBackFromStoreBar((com.normevik.databinding.BackFromStoreBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyContent((com.normevik.databinding.EmptyContentBinding) object, fieldId);
            case 2 :
                return onChangeToolbarMenu((com.normevik.databinding.ToolbarCollapsingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackFromStoreBar(com.normevik.databinding.BackFromStoreBarBinding BackFromStoreBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyContent(com.normevik.databinding.EmptyContentBinding EmptyContent, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification counts; for example, one from emptyContent sets bit 0x2,
            // so flags go from 0 to 2 and hasPendingBindings returns true until executeBindings
            // clears them.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarMenu(com.normevik.databinding.ToolbarCollapsingBinding ToolbarMenu, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because this layout binds no expressions;
            // the only work is to let each child flush its own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarMenu);
        executeBindingsOn(emptyContent);
        executeBindingsOn(backFromStoreBar);
    }

    // This layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backFromStoreBar
        flag 1 (0x2L): emptyContent
        flag 2 (0x4L): toolbarMenu
        flag 3 (0x8L): null
    flag mapping end*/
}
