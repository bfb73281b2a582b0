/*
 * Builds the concrete binding for fragment_email_sent by mapping eight slots from the inflated
 * tree: the root ConstraintLayout, the included toolbar binding and six views by ID. All of these
 * except the root are passed to the base class. The included toolbar binding is tied to this one,
 * so invalidation, pending checks, the lifecycle owner and binding execution all pass through to
 * it after this binding's own work. mDirtyFlags holds two bits, 0x2 for a full rebind and 0x1 for
 * a change reported on local field 0, and is read and written only under the binding's lock.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentEmailSentBindingImpl extends FragmentEmailSentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all: 0 for the root, 1 for the included toolbar, and 2 to 7 for
        // views by ID. The include named toolbar_back_button inside slot 0 is inflated from
        // R.layout.toolbar_back_button, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_button"},
            new int[] {1},
            new int[] {com.normevik.R.layout.toolbar_back_button});
        // The view slots continue after include slot 1, and each one is cast in the private
        // constructor; for example, continue_button in slot 7 becomes the Button argument that is
        // passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.ll_texts_container, 2);
        sViewsWithIds.put(com.normevik.R.id.iv_email_sent, 3);
        sViewsWithIds.put(com.normevik.R.id.tv_code_sent_title, 4);
        sViewsWithIds.put(com.normevik.R.id.tv_email_review, 5);
        sViewsWithIds.put(com.normevik.R.id.tv_send_email_again, 6);
        sViewsWithIds.put(com.normevik.R.id.continue_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEmailSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the single field watched through onFieldChange. The
        // slots are cast in the base constructor's alphabetical order, which gives the slot
        // sequence 7, 3, 2, 1, 4, 5, 6.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.normevik.databinding.ToolbarBackButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Marks the included binding as contained by this one, so that the library routes its
        // rebinds through this binding.
        setContainedBinding(this.toolbarBackButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 alone, replacing any pending 0x1, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind here also refreshes the included
        // layout.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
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
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        toolbarBackButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBackButton((com.normevik.databinding.ToolbarBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBackButton(com.normevik.databinding.ToolbarBackButtonBinding ToolbarBackButton, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1 and returns true; any other fieldId
        // returns false and leaves the flags unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // have been cleared.
        executeBindingsOn(toolbarBackButton);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBackButton
        flag 1 (0x2L): null
    flag mapping end*/
}
