/*
 * Binds a profile screen whose root is a LinearLayout holding an avatar image, a name text field
 * and six buttons. A static table maps each view ID to a slot number. mapBindings fills a
 * nine-slot array from the inflated tree, and the private constructor casts those slots and hands
 * them to the base class. One dirty-flag word records whether a rebind is pending. The layout has
 * no variables and no observed fields, so executeBindings only clears that word.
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

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
    /**
     * 9 slots: 0 is the root; include hosts and includes come next, then the views found by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because slot 0 holds the root. For example, R.id.profile_pin lands
     * in bindings[5], which the constructor casts to a Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Stays null because this layout has no include tags, so only the ID table drives
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_avatar, 1);
        sViewsWithIds.put(R.id.profile_name, 2);
        sViewsWithIds.put(R.id.profile_types, 3);
        sViewsWithIds.put(R.id.profile_allowed_content, 4);
        sViewsWithIds.put(R.id.profile_pin, 5);
        sViewsWithIds.put(R.id.profile_parental_rating, 6);
        sViewsWithIds.put(R.id.profile_save, 7);
        sViewsWithIds.put(R.id.profile_delete, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must exceed the highest slot number, 8, so that every mapped view has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, then slots 1 to 8 in slot order: an
        // ImageView, an EditText and six Buttons.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.EditText) bindings[2], (android.widget.Button) bindings[3], (android.widget.Button) bindings[4], (android.widget.Button) bindings[5], (android.widget.Button) bindings[6], (android.widget.Button) bindings[7], (android.widget.Button) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists; requestRebind then schedules executeBindings instead of
            // running it immediately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there are no view updates, so clearing the flags is the whole
            // rebind and makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable ID because the layout declares none.
        return false;
    }
}
