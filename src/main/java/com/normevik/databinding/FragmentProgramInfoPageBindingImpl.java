/*
 * Binds a layout whose root NestedScrollView holds a LinearLayout with one included action-button
 * sub-layout and twelve id-mapped views. mapBindings fills a fifteen-slot array, and the private
 * constructor passes the typed slots to the parent. The action-button binding is observed as local
 * field 0. Its change notices set bit 0 of mDirtyFlags and invalidateAll sets bit 1, both under
 * this object's lock. executeBindings clears the bits and re-runs only that child, since no
 * variables are bound.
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

public class FragmentProgramInfoPageBindingImpl extends FragmentProgramInfoPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include lives in slot 1, the LinearLayout, and fills slot 2. The size of 15 covers the
    // highest slot, 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
        new String[] {"info_page_program_action_buttons_layout"},
        new int[] {2},
        new int[] {R.layout.info_page_program_action_buttons_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 3 to 14 and must match the casts below. For example, slot 8 is
    // cast to LinearLayout and passed as stbAvailable.
    sViewsWithIds.put(R.id.language_and_subtitles_container, 3);
    sViewsWithIds.put(R.id.audio_options, 4);
    sViewsWithIds.put(R.id.audio_options_recycler, 5);
    sViewsWithIds.put(R.id.subtitles_options, 6);
    sViewsWithIds.put(R.id.subtitles_options_recycler, 7);
    sViewsWithIds.put(R.id.stbAvailable, 8);
    sViewsWithIds.put(R.id.not_available_text, 9);
    sViewsWithIds.put(R.id.description, 10);
    sViewsWithIds.put(R.id.similar_content_title, 11);
    sViewsWithIds.put(R.id.similar_content_recycler, 12);
    sViewsWithIds.put(R.id.cast_and_crew_title, 13);
    sViewsWithIds.put(R.id.cast_and_crew_recycler, 14);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentProgramInfoPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the slot array, which the chained constructor
    // indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentProgramInfoPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the action-button binding, as id 0. Arguments are not in slot
    // order; slot 14 comes fourth.
    super(bindingComponent, root, 1
        , (com.normevik.databinding.InfoPageProgramActionButtonsLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (com.normevik.widgets.CustomExpandableTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    // Links the included binding to this one as its container.
    setContainedBinding(actionButtonsLayout);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Mapping tags on the two plain containers are cleared. setRootTag then records this binding
    // on root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to bit 1 alone and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) marks a full refresh. Plain assignment drops a pending bit 0, which is
      // harmless because executeBindings treats all bits alike.
      mDirtyFlags = 0x2L;
    }
    // The child has its own flags, so it is invalidated too.
    actionButtonsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this object has any bit set, or the child reports work of its own.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and reports it as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionButtonsLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only id 0 is known; any other id returns false and is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeActionButtonsLayout((com.normevik.databinding.InfoPageProgramActionButtonsLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeActionButtonsLayout(
      com.normevik.databinding.InfoPageProgramActionButtonsLayoutBinding ActionButtonsLayout,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // An action-button change sets bit 0 (0x1), turning clean flags of 0x0 into 0x1.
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
      // Clearing first means a change raised while the child rebinds sets a fresh bit instead of
      // being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(actionButtonsLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionButtonsLayout
      flag 1 (0x2L): null
  flag mapping end*/
}
