/*
 * Builds the concrete binding for fragment_dvr_padding by mapping the root LinearLayout and the
 * RecyclerView into a two-slot array and passing the RecyclerView to the base class. The one
 * variable, appResource, arrives through setAppResource or setVariable; each set raises bit 0x1 in
 * mDirtyFlags, notifies observers and requests a rebind. invalidateAll uses bit 0x2 instead.
 * hasPendingBindings reports any set bit, and executeBindings clears them all under the lock.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentDvrPaddingBindingImpl extends FragmentDvrPaddingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is slot 1 of the mapped array, and the private constructor casts bindings[1] to
        // RecyclerView, so the two numbers must stay in step.
        sViewsWithIds.put(com.normevik.R.id.dvr_padding_recycler, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDvrPaddingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 for the root and 1 for dvr_padding_recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDvrPaddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x2, the flag tied to no variable, which also drops a pending
                // 0x1; either bit alone means a rebind is due.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.appResource is accepted; any other id leaves the variable untouched and returns
        // false. A value of the wrong type for this id fails in the cast.
        if (BR.appResource == variableId) {
            setAppResource((com.galnevex.common.domain.styles.AppResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource AppResource) {
        this.mAppResource = AppResource;
        synchronized(this) {
            // The OR keeps any bit already set, so an earlier invalidateAll (0x2) plus this set
            // gives 0x3 rather than losing the first request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appResource);
        // The flag is raised before requestRebind, so the scheduled pass finds pending work.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies the bits into dirtyFlags and then clears all of them, 0x1 and 0x2 alike.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appResource
        flag 1 (0x2L): null
    flag mapping end*/
}
