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
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(None, 
            new String[] {"info_page_action_buttons_layout", "info_page_offer_info_layout"},
            new int[] {1, 2},
            new int[] {com.normevik.R.layout.info_page_action_buttons_layout, com.normevik.R.layout.info_page_offer_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.expiration_info, 3);
        sViewsWithIds.put(com.normevik.R.id.description, 4);
        sViewsWithIds.put(com.normevik.R.id.language_and_subtitles_container, 5);
        sViewsWithIds.put(com.normevik.R.id.audio_options, 6);
        sViewsWithIds.put(com.normevik.R.id.audio_options_recycler, 7);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options, 8);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options_recycler, 9);
        sViewsWithIds.put(com.normevik.R.id.package_content_title, 10);
        sViewsWithIds.put(com.normevik.R.id.package_content_recycler, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSubscriptionsInfoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.normevik.databinding.InfoPageActionButtonsLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.normevik.widgets.CustomExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.normevik.databinding.InfoPageOfferInfoLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        setContainedBinding(this.actionButtonsLayout);
        setContainedBinding(this.offerInfoLayout);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        actionButtonsLayout.invalidateAll();
        offerInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        super.setLifecycleOwner(lifecycleOwner);
        actionButtonsLayout.setLifecycleOwner(lifecycleOwner);
        offerInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtonsLayout((com.normevik.databinding.InfoPageActionButtonsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOfferInfoLayout((com.normevik.databinding.InfoPageOfferInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtonsLayout(com.normevik.databinding.InfoPageActionButtonsLayoutBinding ActionButtonsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferInfoLayout(com.normevik.databinding.InfoPageOfferInfoLayoutBinding OfferInfoLayout, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
