/*
 * Fills the action-buttons binding from an inflated view tree. A static table gives each of the
 * ten views with an ID a slot from 1 to 10. mapBindings walks the tree into an eleven-slot array
 * with the root at slot 0, and the private constructor casts the slots and passes them to the
 * parent in its parameter order. The layout binds no variables or observed fields, so the dirty
 * flag only records that a rebind was asked for, and executeBindings merely clears it.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoPageActionButtonsLayoutBindingImpl extends InfoPageActionButtonsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here must agree with the casts in the private constructor. For example,
        // add_to_my_list_button gets 8, and bindings[8] becomes the first view argument,
        // addToMyListButton.
        sViewsWithIds.put(com.normevik.R.id.watch_now_button, 1);
        sViewsWithIds.put(com.normevik.R.id.stbAvailable, 2);
        sViewsWithIds.put(com.normevik.R.id.not_available_text, 3);
        sViewsWithIds.put(com.normevik.R.id.offer_button, 4);
        sViewsWithIds.put(com.normevik.R.id.secondary_action_button, 5);
        sViewsWithIds.put(com.normevik.R.id.recording_state_button, 6);
        sViewsWithIds.put(com.normevik.R.id.trailer_button, 7);
        sViewsWithIds.put(com.normevik.R.id.add_to_my_list_button, 8);
        sViewsWithIds.put(com.normevik.R.id.download_button, 9);
        sViewsWithIds.put(com.normevik.R.id.button_share, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InfoPageActionButtonsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus the ten IDs put in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InfoPageActionButtonsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a request made during the run sets a fresh
        // flag instead of being lost. No view is touched because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
