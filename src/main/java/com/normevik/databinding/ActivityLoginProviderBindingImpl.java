/*
 * Concrete binding for the login provider layout. mapBindings fills four slots: the root, the
 * toolbar container, the included back-button toolbar and the WebView. The constructor casts each
 * slot into its field. The included binding is registered as a child, and invalidation, the
 * pending check, the lifecycle owner and execution are all forwarded to it. No fields are
 * observed, so onFieldChange always returns false and only the invalidation bit in mDirtyFlags is
 * ever set.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.normevik.R;

public class ActivityLoginProviderBindingImpl extends ActivityLoginProviderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ToolbarBackButtonBinding mboundView1;

    static {
        // Four slots: 0 is the root, 1 is toolbarLayout, 2 is the included toolbar_back_button
        // binding and 3 is the WebView.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The include's parent is slot 1, not the root, so the back-button toolbar sits inside
        // toolbarLayout.
        includedLayouts.setIncludes(1, new String[]{"toolbar_back_button"}, new int[]{2}, new int[]{R.layout.toolbar_back_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webView, 3);
    }

    public ActivityLoginProviderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginProviderBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 means no local fields are observed, which matches an onFieldChange that always
        // returns false.
        super(component, view, 0, (ConstraintLayout) objArr[1], (WebView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ToolbarBackButtonBinding toolbarBackButtonBinding = (ToolbarBackButtonBinding) objArr[2];
        this.mboundView1 = toolbarBackButtonBinding;
        setContainedBinding(toolbarBackButtonBinding);
        // toolbarLayout has no entry in sViewsWithIds, so mapBindings found it by its tag; that
        // tag is cleared here, as with the root.
        this.toolbarLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses, and it means rebind everything.
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Only the included toolbar has work; none of this layout's own views are set here.
        executeBindingsOn(this.mboundView1);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        return true;
    }
}
