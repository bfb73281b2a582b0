/*
 * Builds the concrete binding for activity_new_password. mapBindings walks the inflated tree once
 * and fills a 19-slot array from the include table and the ID table, and the private constructor
 * casts each slot to its field. The layout has no variables or observed fields, so a rebind only
 * clears this binding's dirty flag and runs the pending work of its four nested bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all visit the same four
 * children in the same order, so a nested binding added later has to appear in each of them.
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

public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding {
    /**
     * 19 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Root slot 0 hosts the loading include, whose binding is stored in slot 6.
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{6}, new int[]{R.layout.loading});
        // Slot 1 hosts two includes; names, target slots and layouts pair up by position, so
        // toolbar goes to 3 and toolbar_back_button to 4.
        sIncludes.setIncludes(1, new String[]{"toolbar", "toolbar_back_button"}, new int[]{3, 4}, new int[]{R.layout.toolbar, R.layout.toolbar_back_button});
        // Slot 2 is the requirements FrameLayout and its include lands in slot 5, which is why
        // requirementsContainer and requirementsLayout come from different slots.
        sIncludes.setIncludes(2, new String[]{"password_requirements_layout"}, new int[]{5}, new int[]{R.layout.password_requirements_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with IDs take slots 7 to 18; mapBindings stores each found view at the index
        // mapped to its ID.
        sViewsWithIds.put(R.id.change_password_layout, 7);
        sViewsWithIds.put(R.id.constraintContainer, 8);
        sViewsWithIds.put(R.id.tvWelcome, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
        sViewsWithIds.put(R.id.et_old_password_layout, 11);
        sViewsWithIds.put(R.id.et_old_password, 12);
        sViewsWithIds.put(R.id.et_new_password_layout, 13);
        sViewsWithIds.put(R.id.et_new_password, 14);
        sViewsWithIds.put(R.id.et_confirm_password_layout, 15);
        sViewsWithIds.put(R.id.et_confirm_password, 16);
        sViewsWithIds.put(R.id.bt_reset_password, 17);
        sViewsWithIds.put(R.id.change_password_webview, 18);
    }

    /**
     * The root FrameLayout from slot 0 and the slot 1 LinearLayout have no public field; they are
     * kept so the constructor can clear their tags.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts at -1L, all bits set, so the binding reads as dirty even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must cover every index used in the two tables (0 to 18), since mapBindings
        // sizes the array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot plan: slot 17 is the reset button and slot 2 the requirements
        // container. If a view's type in the layout changes, the matching cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[17], (androidx.core.widget.NestedScrollView) bindings[7], (android.webkit.WebView) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[16], (com.google.android.material.textfield.TextInputLayout) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[14], (com.google.android.material.textfield.TextInputLayout) bindings[13], (com.google.android.material.textfield.TextInputEditText) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[11], (android.widget.FrameLayout) bindings[2], (PasswordRequirementsLayoutBinding) bindings[5], (ToolbarBinding) bindings[3], (ToolbarBackButtonBinding) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the layout placed on this view, leaving setTag free for other
        // use.
        this.mboundView0.setTag(null);
        // setContainedBinding links each child to this binding, so a child's rebind request is
        // routed through it.
        setContainedBinding(this.titleToolbar);
        setContainedBinding(this.toolbarBackButton);
        setContainedBinding(this.requirementsLayout);
        this.mboundView01 = (LoadingBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.requirementsContainer.setTag(null);
        // Tags the root with this binding so a later DataBindingUtil lookup on the root returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.titleToolbar.invalidateAll();
        this.toolbarBackButton.invalidateAll();
        this.requirementsLayout.invalidateAll();
        this.mboundView01.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is read under the lock; the children are asked afterwards in
            // fixed order, and the first true returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBackButton.hasPendingBindings()) {
            return true;
        }
        if (this.requirementsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleToolbar.setLifecycleOwner(lifecycleOwner);
        this.toolbarBackButton.setLifecycleOwner(lifecycleOwner);
        this.requirementsLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the children run, so an invalidate that arrives during
            // the pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleToolbar);
        executeBindingsOn(this.toolbarBackButton);
        executeBindingsOn(this.requirementsLayout);
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }
}
