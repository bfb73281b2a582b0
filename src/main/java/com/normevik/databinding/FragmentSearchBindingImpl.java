/*
 * Concrete binding for FragmentSearchBinding, whose LinearLayout root contains an included
 * empty_content layout, a text input and two RecyclerViews. mapBindings uses both the include
 * table and the ID table to fill five slots, and slot 1 receives the nested binding rather than a
 * view. Every lifecycle call is mirrored onto that nested binding: invalidation, pending checks,
 * lifecycle owner and rebinds. This keeps the parent and the child in step.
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

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    /**
     * 5 slots: 0 is the root, 1 the empty_content include, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same five slots that mapBindings allocates.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include tagged empty_content inside the root view (slot 0) is given slot 1 and
        // inflated from R.layout.empty_content.
        sIncludes.setIncludes(0, new String[]{"empty_content"}, new int[]{1}, new int[]{R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        // ID slots continue after the include: the input is 2, suggestions are 3 and results are
        // 4.
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.search_suggestions, 3);
        sViewsWithIds.put(R.id.search_results, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 before slot 3 because the base constructor takes the results list before
        // the suggestions list.
        super(bindingComponent, root, 0, (EmptyContentBinding) bindings[1],
                (android.widget.EditText) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links emptyContent to this binding as its container, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.emptyContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the parent also invalidates the included layout, so both rebind on the next
        // pass.
        this.emptyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a pending rebind in the included layout
        // still counts.
        return this.emptyContent.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout follows the same lifecycle as this
        // binding.
        this.emptyContent.setLifecycleOwner(lifecycleOwner);
    }

    // This layout declares no variables, so every variable is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Own flags are cleared first; executeBindingsOn then runs whatever the included
            // layout has pending, so one pass settles both.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.emptyContent);
    }
}
