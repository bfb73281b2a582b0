/*
 * Drives a quality-selector row: a TextView shows the selector's label, an ImageView is shown or
 * hidden by the selected flag, and the root LinearLayout passes clicks to a listener. Each setter
 * stores its value, sets its own dirty bit (0x1 quality, 0x2 selected, 0x4 listener), notifies
 * property observers and requests a rebind. invalidateAll sets 0x8, which every mask in
 * executeBindings also tests. executeBindings takes and clears the flags under the lock, then
 * updates only the views whose inputs changed, so the setters may be called in any order before a
 * pass runs.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevik.BR;
import com.normevik.R;

public class ItemQualitySelectorBindingImpl extends ItemQualitySelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemQualitySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the label TextView and the ImageView, read back
        // below as indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQualitySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Each mapped view's tag is reset to null once mapBindings has located it.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x8 is set. It is part of every mask in executeBindings
                // (0x9, 0xa, 0xd), so the next pass rewrites the text, selection, visibility and
                // click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id from BR and casts the value to that property's type; a value of the wrong
        // type throws ClassCastException.
        if (BR.qualitySelected == variableId) {
            setQualitySelected((com.galnevex.common.domain.explayer.QualitySelector) variable);
        }
        else if (BR.selected == variableId) {
            // The cast unboxes a Boolean, so a null value here throws NullPointerException.
            setSelected((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.normevik.adapters.QualitySelectorAdapter.OnQualitySelected) variable);
        }
        else {
            // An unknown id leaves every property unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setQualitySelected(@Nullable com.galnevex.common.domain.explayer.QualitySelector qualitySelected) {
        // The value is stored before the bit is set, so a pass that sees 0x1 also sees the new
        // selector.
        this.mQualitySelected = qualitySelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks added through addOnPropertyChangedCallback; the views themselves are
        // only updated when the rebind runs.
        notifyPropertyChanged(BR.qualitySelected);
        // Schedules a pass rather than binding at once, so several setter calls in a row are
        // handled together.
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setListener(@Nullable com.normevik.adapters.QualitySelectorAdapter.OnQualitySelected listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Copying and zeroing under the lock means a setter that runs during the rest of this
            // pass sets its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the flags are taken, so one pass works from a single
        // snapshot; the click lambda captures these locals, not the fields.
        final com.galnevex.common.domain.explayer.QualitySelector qualitySelected = mQualitySelected;
        boolean selected = mSelected;
        final com.normevik.adapters.QualitySelectorAdapter.OnQualitySelected listener = mListener;
        java.lang.String qualitySelectedLabel = null;
        int selectedVisibility = 0;

        // 0x9 is quality (0x1) or invalidate-all (0x8). A null selector leaves the label null, and
        // that null is what goes to setText.
        if ((dirtyFlags & 0x9L) != 0) {
                if (qualitySelected != null) {
                    qualitySelectedLabel = qualitySelected.getLabel();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Example: setSelected(false) sets only 0x2, and 0x2 & 0xa is non-zero, so the
                // ImageView turns INVISIBLE and keeps its space in the row while the label and
                // click listener are left alone.
                selectedVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, qualitySelectedLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same selected value also goes to the TextView's selected state, so both views
            // change in one pass.
            this.mboundView1.setSelected(selected);
            this.mboundView2.setVisibility(selectedVisibility);
        }
        // 0xd covers quality, listener and invalidate-all. The lambda captures qualitySelected, so
        // a new selector needs a new click listener as well; only a change to selected (0x2) skips
        // this step. A null listener clears the root's click listener.
        if ((dirtyFlags & 0xdL) != 0) {
            // A click hands the row's qualitySelected to the listener.
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.selectQuality(qualitySelected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qualitySelected
        flag 1 (0x2L): selected
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
