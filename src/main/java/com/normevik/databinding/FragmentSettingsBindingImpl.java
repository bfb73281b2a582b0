/*
 * Concrete settings binding. It maps eleven views from the inflated tree, and its only live
 * expressions color two text views from the AppResource variable. setAppResource stores the value,
 * sets dirty bit 0 and schedules a rebind. executeBindings later takes the flags under the lock
 * and applies the color when any bit is set and a resource is present. invalidateAll, which the
 * constructor calls, sets bit 1, so the first pass runs but changes nothing while appResource is
 * still null.
 */
package com.normevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.BR;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // Slots 1 and 2 are the two text views that carry expressions and are found by their
        // binding tags, not through this table; slots 3 to 10 are found by id, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevik.R.id.settings_remote_control, 3);
        sViewsWithIds.put(com.normevik.R.id.toolbar_logo, 4);
        sViewsWithIds.put(com.normevik.R.id.fake_cast_button, 5);
        sViewsWithIds.put(com.normevik.R.id.cast_button, 6);
        sViewsWithIds.put(com.normevik.R.id.profiles_container, 7);
        sViewsWithIds.put(com.normevik.R.id.btn_manage_profiles, 8);
        sViewsWithIds.put(com.normevik.R.id.settings_container, 9);
        sViewsWithIds.put(com.normevik.R.id.log_out_button, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // These tags are how mapBindings located the two expression views; clearing them leaves
        // the views untagged.
        this.manageProfilesText.setTag(null);
        this.versionDisplay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only BR.appResource and returns false for any other id, telling the caller the
        // variable does not belong to this layout; a value of another type under that id fails the
        // cast.
        boolean variableSet = true;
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
        // The field is written before the lock and bit 0 is set inside it; notifyPropertyChanged
        // tells observers of this binding that BR.appResource changed, and requestRebind queues
        // executeBindings.
        this.mAppResource = AppResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appResource);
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
            mDirtyFlags = 0;
        }
        com.galnevex.common.domain.styles.AppResource appResource = mAppResource;
        // The 0x3 mask covers both bits. After construction the flags are 0x2, so the pass runs
        // but skips because the resource is null. After setAppResource(r) they are 0x1, 0x1 & 0x3
        // = 1, and both colors are set. Passing null later leaves the earlier colors in place.
        if ((dirtyFlags & 0x3L) != 0 && appResource != null) {
            // The string resource named white is read through each view's Resources and used as
            // the lookup key for AppResource.getColor.
            this.manageProfilesText.setTextColor(appResource.getColor(this.manageProfilesText.getResources().getString(com.normevik.R.string.white)));
            this.versionDisplay.setTextColor(appResource.getColor(this.versionDisplay.getResources().getString(com.normevik.R.string.white)));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appResource
        flag 1 (0x2L): null
    flag mapping end*/
}
