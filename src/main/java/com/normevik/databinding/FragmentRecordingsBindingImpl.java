/*
 * Binds the recordings layout: a ConstraintLayout root that includes a toolbar and a back bar,
 * plus twelve views found by id. The constructor maps all views into fifteen slots, passes them to
 * the parent in its parameter order, links both included bindings as contained children and marks
 * everything dirty. A change from either child sets its own bit in mDirtyFlags through
 * onFieldChange. hasPendingBindings reads the bits and both children, and executeBindings clears
 * the bits and lets each child flush its own work.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentRecordingsBindingImpl extends FragmentRecordingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 0, the root, includes image_toolbar in slot 1 and back_from_store_bar in slot 2,
        // matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"image_toolbar", "back_from_store_bar"},
            new int[] {1, 2},
            new int[] {com.normevik.R.layout.image_toolbar, com.normevik.R.layout.back_from_store_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 3 to 14, so mapBindings is told 15 slots in all, counting the
        // root at 0.
        sViewsWithIds.put(com.normevik.R.id.recordings_remote_control, 3);
        sViewsWithIds.put(com.normevik.R.id.cast_button, 4);
        sViewsWithIds.put(com.normevik.R.id.layout, 5);
        sViewsWithIds.put(com.normevik.R.id.storageTitle, 6);
        sViewsWithIds.put(com.normevik.R.id.sizeLayout, 7);
        sViewsWithIds.put(com.normevik.R.id.layoutUsed, 8);
        sViewsWithIds.put(com.normevik.R.id.usedInfo, 9);
        sViewsWithIds.put(com.normevik.R.id.layoutAvailable, 10);
        sViewsWithIds.put(com.normevik.R.id.availableInfo, 11);
        sViewsWithIds.put(com.normevik.R.id.addRecordingButton, 12);
        sViewsWithIds.put(com.normevik.R.id.deleteRecordingButton, 13);
        sViewsWithIds.put(com.normevik.R.id.recycler_view, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecordingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once; the private constructor then reads every view
        // from the array by its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding; the casts follow
        // the parent's parameter order, not slot order, so bindings[12] comes first.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.normevik.databinding.BackFromStoreBarBinding) bindings[2]
            , (com.normevik.chromecast.CastButton) bindings[4]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.normevik.databinding.ImageToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Links each included binding to this one as its container, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.backFromStoreBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must run after the fields and children are set, since it invalidates both children and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which is tied to no child; the two children are invalidated
                // directly instead.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        backFromStoreBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; then each child is asked, and any child
            // with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (backFromStoreBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        backFromStoreBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here 0 is toolbar and 1 is backFromStoreBar, the reverse of the flag order in some other
        // bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.normevik.databinding.ImageToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBackFromStoreBar((com.normevik.databinding.BackFromStoreBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.normevik.databinding.ImageToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks the toolbar dirty; it sets bit 0x1, so flags of 0
            // become 1 and stay set until executeBindings runs.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBackFromStoreBar(com.normevik.databinding.BackFromStoreBarBinding BackFromStoreBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because the layout binds no expressions; the
            // remaining work is each child flushing its own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(backFromStoreBar);
    }

    // This layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): backFromStoreBar
        flag 2 (0x4L): null
    flag mapping end*/
}
