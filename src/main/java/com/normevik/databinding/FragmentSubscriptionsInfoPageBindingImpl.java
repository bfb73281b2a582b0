/*
 * Concrete binding for the subscriptions info page. It maps thirteen slots from the inflated tree,
 * two of which are included layouts for action buttons and offer info, and hands them by position
 * to its parent. The layout binds no expressions of its own, so its state is only the dirty flags,
 * guarded by this. Bits 0 and 1 follow whole-object changes of the two includes, and bit 2 marks a
 * full invalidation. Each rebind clears those flags and runs the pending work of both includes.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentSubscriptionsInfoPageBindingImpl extends FragmentSubscriptionsInfoPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root scroll view, 1 the inner LinearLayout, 2 and 3 the two
        // includes, and 4 to 12 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both includes live inside the view at index 1; the arrays are parallel, so the action
        // buttons layout lands in slot 2 and the offer info layout in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"info_page_action_buttons_layout", "info_page_offer_info_layout"},
            new int[] {2, 3},
            new int[] {com.normevik.R.layout.info_page_action_buttons_layout, com.normevik.R.layout.info_page_offer_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.expiration_info, 4);
        sViewsWithIds.put(com.normevik.R.id.description, 5);
        sViewsWithIds.put(com.normevik.R.id.language_and_subtitles_container, 6);
        sViewsWithIds.put(com.normevik.R.id.audio_options, 7);
        sViewsWithIds.put(com.normevik.R.id.audio_options_recycler, 8);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options, 9);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options_recycler, 10);
        sViewsWithIds.put(com.normevik.R.id.package_content_title, 11);
        sViewsWithIds.put(com.normevik.R.id.package_content_recycler, 12);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSubscriptionsInfoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, slot 0 for actionButtonsLayout and slot 1 for offerInfoLayout,
        // matching the cases in onFieldChange; bindings[5] is cast to CustomExpandableTextView, so
        // the view with the description id must be that widget.
        super(bindingComponent, root, 2
            , (com.normevik.databinding.InfoPageActionButtonsLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.normevik.widgets.CustomExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.normevik.databinding.InfoPageOfferInfoLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Both includes become contained bindings, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.actionButtonsLayout);
        setContainedBinding(this.offerInfoLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the whole-layout flag here because bits 0 and 1 belong to the
                // includes.
                mDirtyFlags = 0x4L;
        }
        actionButtonsLayout.invalidateAll();
        offerInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either include makes the result true; the checks run
        // in order and return at the first true answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionButtonsLayout.hasPendingBindings()) {
            return true;
        }
        if (offerInfoLayout.hasPendingBindings()) {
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
        // Forwards the owner to both includes, which get no owner otherwise.
        super.setLifecycleOwner(lifecycleOwner);
        actionButtonsLayout.setLifecycleOwner(lifecycleOwner);
        offerInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the local field order given to the parent constructor: 0 action
        // buttons, 1 offer info.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtonsLayout((com.normevik.databinding.InfoPageActionButtonsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOfferInfoLayout((com.normevik.databinding.InfoPageOfferInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtonsLayout(com.normevik.databinding.InfoPageActionButtonsLayoutBinding ActionButtonsLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the action buttons include sets bit 0; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferInfoLayout(com.normevik.databinding.InfoPageOfferInfoLayoutBinding OfferInfoLayout, int fieldId) {
        // Only BR._all from the offer info include sets bit 1; other field ids return false.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a change that arrives during the pass
        // for a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs both includes' pending bindings in a fixed order, action buttons first.
        executeBindingsOn(actionButtonsLayout);
        executeBindingsOn(offerInfoLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtonsLayout
        flag 1 (0x2L): offerInfoLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
