/*
 * Implements the live screen binding as the parent of four included layout bindings. mapBindings
 * fills seven slots: the root at 0, the includes at 1 to 4, and the empty-list text and the list
 * at 5 and 6. The parent owns no variables, so its work is forwarding. Invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass go to every include. A full
 * change reported by any include marks that include's dirty bit here. The includes are visited in
 * the same order everywhere: toolbar, filter, favourites, empty content.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The includes are registered against index 0, the root, as their
        // host.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel: each include's tag, slot and layout share one position.
        // For example, image_toolbar goes to slot 1 with R.layout.image_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"image_toolbar", "epg_filter_layout", "empty_favourites_layout", "empty_content"},
            new int[] {1, 2, 3, 4},
            new int[] {com.normevik.R.layout.image_toolbar, com.normevik.R.layout.epg_filter_layout, com.normevik.R.layout.empty_favourites_layout, com.normevik.R.layout.empty_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views are found by ID and placed after the includes.
        sViewsWithIds.put(com.normevik.R.id.empty_list, 5);
        sViewsWithIds.put(com.normevik.R.id.live_list, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per include. Local field IDs 0 to 3 are the ones
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (com.normevik.databinding.EmptyContentBinding) bindings[4]
            , (com.normevik.databinding.EmptyFavouritesLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.normevik.databinding.EpgFilterLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.normevik.databinding.ImageToolbarBinding) bindings[1]
            );
        // Each child is linked to this binding, so a rebind the child requests is forwarded here
        // and runs within the parent's pass.
        setContainedBinding(this.emptyContent);
        setContainedBinding(this.emptyFavLayout);
        setContainedBinding(this.liveFilterLayout);
        setContainedBinding(this.liveToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10L is the full-refresh flag. The include bits 0x1 to 0x8 are cleared here
                // because each include is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        liveToolbar.invalidateAll();
        liveFilterLayout.invalidateAll();
        emptyFavLayout.invalidateAll();
        emptyContent.invalidateAll();
        // Scheduled after the children are marked, so one parent pass covers them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked first, then each include in turn, stopping at the first one
        // with work pending.
        if (liveToolbar.hasPendingBindings()) {
            return true;
        }
        if (liveFilterLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyFavLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyContent.hasPendingBindings()) {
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
        // The owner is forwarded so that LiveData-backed expressions inside each include follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        liveToolbar.setLifecycleOwner(lifecycleOwner);
        liveFilterLayout.setLifecycleOwner(lifecycleOwner);
        emptyFavLayout.setLifecycleOwner(lifecycleOwner);
        emptyContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The IDs follow the order in the flag mapping: 0 is the toolbar, 1 the filter, 2
        // favourites and 3 empty content. Any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveToolbar((com.normevik.databinding.ImageToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLiveFilterLayout((com.normevik.databinding.EpgFilterLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEmptyFavLayout((com.normevik.databinding.EmptyFavouritesLayoutBinding) object, fieldId);
            case 3 :
                return onChangeEmptyContent((com.normevik.databinding.EmptyContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveToolbar(com.normevik.databinding.ImageToolbarBinding LiveToolbar, int fieldId) {
        // Only a change to every property, BR._all, marks the include dirty. A change to a single
        // property returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveFilterLayout(com.normevik.databinding.EpgFilterLayoutBinding LiveFilterLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFavLayout(com.normevik.databinding.EmptyFavouritesLayoutBinding EmptyFavLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyContent(com.normevik.databinding.EmptyContentBinding EmptyContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // executeBindingsOn runs each include's pending bindings inside this pass, in the same
        // fixed order used everywhere else.
        executeBindingsOn(liveToolbar);
        executeBindingsOn(liveFilterLayout);
        executeBindingsOn(emptyFavLayout);
        executeBindingsOn(emptyContent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveToolbar
        flag 1 (0x2L): liveFilterLayout
        flag 2 (0x4L): emptyFavLayout
        flag 3 (0x8L): emptyContent
        flag 4 (0x10L): null
    flag mapping end*/
}
