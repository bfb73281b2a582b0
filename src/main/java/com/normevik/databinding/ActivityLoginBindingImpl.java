/*
 * Concrete binding for the login layout. A static table gives every id-bearing view and both
 * included layouts a slot index. mapBindings walks the inflated tree once to fill a 22-slot array,
 * and the private constructor casts each slot into its superclass field. After construction, the
 * root tag is cleared, the toolbar and loading bindings are registered as children, and
 * invalidateAll schedules the first rebind. Dirty state is one long guarded by synchronizing on
 * this; invalidation, pending checks, the lifecycle owner and execution are each forwarded to both
 * included bindings.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.normevik.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks a toolbar field change and value 2 a full invalidation; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final LoadingBinding mboundView01;

    static {
        // 22 slots: index 0 is the root, 1 and 2 are the included toolbar and loading layouts, and
        // 3 through 21 are the views listed below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        sIncludes = includedLayouts;
        // Both includes sit directly under slot 0; toolbar fills slot 1 and loading fills slot 2,
        // each inflated from its own layout.
        includedLayouts.setIncludes(0, new String[]{"toolbar", "loading"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put pairs a view id with its slot. For example, R.id.etUser maps to 11, and the
        // constructor casts objArr[11] to EditText for etUser.
        sparseIntArray.put(R.id.login_webview, 3);
        sparseIntArray.put(R.id.login_halo, 4);
        sparseIntArray.put(R.id.btnHaloLogin, 5);
        sparseIntArray.put(R.id.login_layout_container, 6);
        sparseIntArray.put(R.id.constraintContainer, 7);
        sparseIntArray.put(R.id.constraintWelcome, 8);
        sparseIntArray.put(R.id.tvWelcome, 9);
        sparseIntArray.put(R.id.tvWelcomeDescription, 10);
        sparseIntArray.put(R.id.etUser, 11);
        sparseIntArray.put(R.id.etPasswordLayout, 12);
        sparseIntArray.put(R.id.etPassword, 13);
        sparseIntArray.put(R.id.btLogin, 14);
        sparseIntArray.put(R.id.btSignUp, 15);
        sparseIntArray.put(R.id.tvLoginForgot, 16);
        sparseIntArray.put(R.id.accessISP, 17);
        sparseIntArray.put(R.id.constraintAreYouNew, 18);
        sparseIntArray.put(R.id.tvQuestionNewUser, 19);
        sparseIntArray.put(R.id.tvtextNewUser, 20);
        sparseIntArray.put(R.id.btRegister, 21);
    }

    public ActivityLoginBindingImpl(DataBindingComponent component, View view) {
        // The view count of 22 must match the highest slot index plus one, or the casts in the
        // private constructor would read past the array.
        this(component, view, mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // The 1 reserves one local field slot, which onFieldChange treats as the toolbar binding.
        super(component, view, 1, (TextView) objArr[17], (Button) objArr[14], (Button) objArr[21], (Button) objArr[15], (Button) objArr[5], (ConstraintLayout) objArr[18], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[8], (TextInputEditText) objArr[13], (TextInputLayout) objArr[12], (EditText) objArr[11], (LinearLayout) objArr[4], (NestedScrollView) objArr[6], (WebView) objArr[3], (ToolbarBinding) objArr[1], (TextView) objArr[16], (TextView) objArr[19], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[20]);
        // All bits stay set until invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the marker tag that mapBindings read from the root, now that the view has been
        // mapped.
        constraintLayout.setTag(null);
        LoadingBinding loadingBinding = (LoadingBinding) objArr[2];
        this.mboundView01 = loadingBinding;
        // Registers both included bindings as children, so their rebind requests are routed
        // through this binding.
        setContainedBinding(loadingBinding);
        setContainedBinding(this.toolbar);
        // Tags the root with this binding, so a later bind call on the same view finds this
        // instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, then dirties both children before scheduling a
            // single rebind.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending if this binding or either child has unapplied changes; the lock
            // covers only this binding's own flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding binding, int fieldId) {
        // Field id 0 sets bit value 1 and returns true, so the base class requests a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change raised during execution marks
        // this binding dirty again instead of being lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Nothing is set on this layout's views here; execution only runs the included bindings,
        // toolbar first.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView01);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        return true;
    }
}
