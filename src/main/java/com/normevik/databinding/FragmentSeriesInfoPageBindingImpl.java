/*
 * Concrete binding for the series info page. It locates all twenty views of the inflated tree in
 * one pass and hands them by position to the abstract parent, then drives refreshes of the
 * included action buttons layout. Dirty state lives in mDirtyFlags and is guarded by synchronizing
 * on this: invalidateAll and the include's change callback set bits, hasPendingBindings reads
 * them, and executeBindings clears them before forwarding to the include. The layout binds no
 * expressions of its own, so each rebind only pushes work down to actionButtonsLayout.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentSeriesInfoPageBindingImpl extends FragmentSeriesInfoPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: index 0 is the NestedScrollView root, 1 the LinearLayout inside it, 2 the
        // included layout, and 3 to 19 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Declares that the view at index 1 contains one include of
        // info_page_action_buttons_layout, whose binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"info_page_action_buttons_layout"},
            new int[] {2},
            new int[] {com.normevik.R.layout.info_page_action_buttons_layout});
        // Maps each view id to the slot that mapBindings fills with that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.description, 3);
        sViewsWithIds.put(com.normevik.R.id.language_and_subtitles_container, 4);
        sViewsWithIds.put(com.normevik.R.id.audio_options, 5);
        sViewsWithIds.put(com.normevik.R.id.audio_options_recycler, 6);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options, 7);
        sViewsWithIds.put(com.normevik.R.id.subtitles_options_recycler, 8);
        sViewsWithIds.put(com.normevik.R.id.seasons_deployable_layout, 9);
        sViewsWithIds.put(com.normevik.R.id.seasons_deployable_title, 10);
        sViewsWithIds.put(com.normevik.R.id.seasons_deployable_icon, 11);
        sViewsWithIds.put(com.normevik.R.id.seasons_deployable_list, 12);
        sViewsWithIds.put(com.normevik.R.id.episodes_list_recycler, 13);
        sViewsWithIds.put(com.normevik.R.id.live_and_upcoming_title, 14);
        sViewsWithIds.put(com.normevik.R.id.live_and_upcoming_recycler, 15);
        sViewsWithIds.put(com.normevik.R.id.cast_and_crew_title, 16);
        sViewsWithIds.put(com.normevik.R.id.cast_and_crew_recycler, 17);
        sViewsWithIds.put(com.normevik.R.id.similar_content_title, 18);
        sViewsWithIds.put(com.normevik.R.id.similar_content_recycler, 19);
    }
    /**
     * The root and its inner container are held privately, only so their tags can be cleared; they
     * are not exposed as fields.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSeriesInfoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array indexed as in the static tables;
        // the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesInfoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, slot 0, for the included binding that onFieldChange
        // watches.
        super(bindingComponent, root, 1
            , (com.normevik.databinding.InfoPageActionButtonsLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ListView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Makes this the containing binding of the include, so rebind requests from the include
        // are routed through this binding and do not run on their own.
        setContainedBinding(this.actionButtonsLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that marked this view for mapBindings, once the view has been located.
        this.mboundView1.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the include is bound even if no
        // change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 1 (0x2), the whole-layout
                // flag; the include is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        actionButtonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then asks the include, so pending work
        // in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionButtonsLayout.hasPendingBindings()) {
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
        // Forwards the owner to the include, which gets no owner otherwise.
        super.setLifecycleOwner(lifecycleOwner);
        actionButtonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the included binding, is the only local field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtonsLayout((com.normevik.databinding.InfoPageActionButtonsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtonsLayout(com.normevik.databinding.InfoPageActionButtonsLayoutBinding ActionButtonsLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a single-property notification from the
        // include returns false and schedules nothing here.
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
        // Copying and zeroing the flags under the lock means a change that arrives during the pass
        // sets new bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass.
        executeBindingsOn(actionButtonsLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtonsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
