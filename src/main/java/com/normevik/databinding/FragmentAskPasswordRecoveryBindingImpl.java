/*
 * Fills the password recovery binding from an inflated tree and keeps it in step with its included
 * toolbar binding. The public constructor runs mapBindings over six slots; the private one casts
 * those slots into the base fields, links the toolbar binding and calls invalidateAll. State lives
 * in mDirtyFlags, guarded by this: bit 0x2 marks a full invalidation and bit 0x1 a whole-object
 * change reported for the toolbar. executeBindings clears both bits and then runs the toolbar's
 * own pending bindings, and hasPendingBindings reports work from either binding.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentAskPasswordRecoveryBindingImpl extends FragmentAskPasswordRecoveryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the included toolbar binding, and 2 to 5 the
        // title, description, user field and button found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root in slot 0 and is stored in slot 1 as a binding built
        // from the toolbar_back_button layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_button"},
            new int[] {1},
            new int[] {com.normevik.R.layout.toolbar_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.password_recovery_title, 2);
        sViewsWithIds.put(com.normevik.R.id.password_recovery_description, 3);
        sViewsWithIds.put(com.normevik.R.id.user_et, 4);
        sViewsWithIds.put(com.normevik.R.id.get_code_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAskPasswordRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAskPasswordRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 sizes the base class for one observed field, which
        // onFieldChange handles as ID 0; the casts take slots 5, 3, 2, 1 and 4 to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.normevik.databinding.ToolbarBackButtonBinding) bindings[1]
            , (android.widget.EditText) bindings[4]
            );
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBackButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, replacing the all-ones start value and any
                // pending toolbar bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind also refreshes its views.
        toolbarBackButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here because executeBindings runs it.
        if (toolbarBackButton.hasPendingBindings()) {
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
        toolbarBackButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // ID 0 is the toolbar; any other ID is ignored and reported as no change.
                return onChangeToolbarBackButton((com.normevik.databinding.ToolbarBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBackButton(com.normevik.databinding.ToolbarBackButtonBinding ToolbarBackButton, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field ID returns false
        // and leaves the flags alone.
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
            // Flags are read and zeroed under the lock, so a change that arrives during the pass
            // sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this pass.
        executeBindingsOn(toolbarBackButton);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBackButton
        flag 1 (0x2L): null
    flag mapping end*/
}
