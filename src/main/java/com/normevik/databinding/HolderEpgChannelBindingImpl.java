/*
 * Builds the HolderEpgChannelBinding views from an inflated view tree. The static id table sends
 * ten view ids to slots 1 through 10, and mapBindings fills an eleven-slot array with the root
 * FrameLayout at slot 0. The private constructor casts each slot into the base class fields. After
 * construction the binding is dirty until executeBindings runs, which sets no view properties and
 * only clears the flag.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public class HolderEpgChannelBindingImpl extends HolderEpgChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot decides which constructor argument it becomes. For example,
        // add_to_my_list_button at 10 is cast as the ImageView passed first to the base
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_epg, 1);
        sViewsWithIds.put(R.id.epg_channel_img, 2);
        sViewsWithIds.put(R.id.epg_channel_title_fallback, 3);
        sViewsWithIds.put(R.id.epg_channel_dial, 4);
        sViewsWithIds.put(R.id.ghost_icon, 5);
        sViewsWithIds.put(R.id.icon_catchup, 6);
        sViewsWithIds.put(R.id.epg_channel_overlay, 7);
        sViewsWithIds.put(R.id.unsubscribed_header, 8);
        sViewsWithIds.put(R.id.layout_fav, 9);
        sViewsWithIds.put(R.id.add_to_my_list_button, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HolderEpgChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is one root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HolderEpgChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. The casts follow
        // the base constructor's alphabetical order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
