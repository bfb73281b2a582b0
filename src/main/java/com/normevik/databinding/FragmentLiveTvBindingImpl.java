/*
 * Binds a layout with one included toolbar and seven id-mapped views. mapBindings fills a
 * nine-slot array, and the private constructor passes the typed slots up to the parent class. The
 * toolbar binding is observed as local field 0. Toolbar change notices and invalidateAll both set
 * bits in mDirtyFlags under this object's lock. executeBindings clears those bits and re-runs the
 * toolbar's own bindings; no variables are bound, so a rebind only reaches the toolbar.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

public class FragmentLiveTvBindingImpl extends FragmentLiveTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view and slot 1 the toolbar binding, filled from the include inside
        // view 0. The size of 9 must cover the highest slot used, 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String []{"image_toolbar"}, new int[]{1}, new int[]{R.layout.image_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take fixed slots 2 to 8, and each slot must match a cast in the
        // private constructor. For example, slot 2 is cast to TabLayout.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.live_search_button, 5);
        sViewsWithIds.put(R.id.live_remote_control, 6);
        sViewsWithIds.put(R.id.cast_button, 7);
        sViewsWithIds.put(R.id.live_filter_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the slot array, which the chained constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar, as id 0. Arguments are not in
        // slot order; slot 7 is passed first.
        super(bindingComponent, root, 1
            , (com.normevik.chromecast.CastButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (com.normevik.databinding.ImageToolbarBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Links the included toolbar to this binding as its container.
        setContainedBinding(this.liveToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used while mapping. setRootTag then records this binding on
        // root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so it narrows mDirtyFlags to
        // bit 1 alone and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending toolbar bit. executeBindings treats every bit
                // alike, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        liveToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 is known; other ids return false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveToolbar((com.normevik.databinding.ImageToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveToolbar(com.normevik.databinding.ImageToolbarBinding LiveToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 sets bit 0 (0x1). After one toolbar change the flags read 0x1,
                    // and hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change raised during that rebind sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(liveToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
