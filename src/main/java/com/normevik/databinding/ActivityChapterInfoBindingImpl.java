/*
 * Concrete binding for activity_chapter_info. A static table gives each view with an ID a slot
 * from 1 to 13, and the root NestedScrollView takes slot 0. Construction maps the layout into that
 * 14-slot array and passes each slot, cast, to the base constructor. AppResource is the only
 * variable. Setting it, directly or through setVariable, stores it, sets the dirty bit, notifies
 * observers and requests a rebind. executeBindings only clears the flag.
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

public class ActivityChapterInfoBindingImpl extends ActivityChapterInfoBinding {
    /**
     * 14 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID is tied to a slot. For example, info_title gets slot 2, which the constructor
        // casts to TextView and passes as infoTitle.
        sViewsWithIds.put(R.id.asset_info_image, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.info_extra, 3);
        sViewsWithIds.put(R.id.info_prLevel_icon, 4);
        sViewsWithIds.put(R.id.rating, 5);
        sViewsWithIds.put(R.id.see_button, 6);
        sViewsWithIds.put(R.id.expire, 7);
        sViewsWithIds.put(R.id.expire_date, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.cast, 10);
        sViewsWithIds.put(R.id.options, 11);
        sViewsWithIds.put(R.id.similar_content_title, 12);
        sViewsWithIds.put(R.id.similar_content_recycler, 13);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityChapterInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityChapterInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot, and arguments follow field-name order: slot 10 becomes cast, slot
        // 7 expire, slot 13 similarContentRecycler and slot 9 text.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.RatingBar) bindings[5], (android.widget.Button) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[9]);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root after mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the appResource ID. False tells the caller that this layout has no
        // variable with that ID.
        if (com.normevik.BR.appResource == variableId) {
            setAppResource((com.galnevex.common.domain.styles.AppResource) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource appResource) {
        this.mAppResource = appResource;
        synchronized (this) {
            // The OR keeps any bit that is already set.
            mDirtyFlags |= 1L;
        }
        // Observers of the appResource property hear of the change before the rebind is requested.
        notifyPropertyChanged(com.normevik.BR.appResource);
        super.requestRebind();
    }
}
