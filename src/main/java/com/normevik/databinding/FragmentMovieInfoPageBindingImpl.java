/*
 * Binds a layout whose root NestedScrollView holds a LinearLayout with two included sub-layouts,
 * action buttons and offer info, plus twelve id-mapped views. mapBindings fills a sixteen-slot
 * array, and the private constructor passes the typed slots to the parent. Both included bindings
 * are observed: offer info as local field 0 and action buttons as field 1. Their change notices
 * set bits 0 and 1 of mDirtyFlags, and invalidateAll sets bit 2, all under this object's lock.
 * executeBindings clears the bits and re-runs both children; no variables are bound.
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

public class FragmentMovieInfoPageBindingImpl extends FragmentMovieInfoPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both includes sit inside slot 1, the LinearLayout. They fill slots 2 and 3 in the order
    // their names are listed. The size of 16 covers the highest slot, 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
        new String[] {"info_page_action_buttons_layout", "info_page_offer_info_layout"},
        new int[] {2, 3},
        new int[] {R.layout.info_page_action_buttons_layout, R.layout.info_page_offer_info_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 4 to 15, and each must match a cast below. For example, slot 9 is
    // cast to TextView and passed as cast.
    sViewsWithIds.put(R.id.language_and_subtitles_container, 4);
    sViewsWithIds.put(R.id.audio_options, 5);
    sViewsWithIds.put(R.id.audio_options_recycler, 6);
    sViewsWithIds.put(R.id.subtitles_options, 7);
    sViewsWithIds.put(R.id.subtitles_options_recycler, 8);
    sViewsWithIds.put(R.id.cast, 9);
    sViewsWithIds.put(R.id.expiration_info, 10);
    sViewsWithIds.put(R.id.description, 11);
    sViewsWithIds.put(R.id.similar_content_title, 12);
    sViewsWithIds.put(R.id.similar_content_recycler, 13);
    sViewsWithIds.put(R.id.cast_and_crew_title, 14);
    sViewsWithIds.put(R.id.cast_and_crew_recycler, 15);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentMovieInfoPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns the slot array, which the chained constructor reads
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentMovieInfoPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the two local field ids that onFieldChange handles.
    super(bindingComponent, root, 2
        , (com.normevik.databinding.InfoPageActionButtonsLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (com.normevik.widgets.CustomExpandableTextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (com.normevik.databinding.InfoPageOfferInfoLayoutBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // Links action buttons to this binding as its container; offerInfoLayout is linked the same
    // way below.
    setContainedBinding(actionButtonsLayout);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Both plain container views have their mapping tags cleared. setRootTag later records this
    // binding on root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(offerInfoLayout);
    setRootTag(root);
    // The field initializer set every flag bit. This call narrows the flags to bit 2 alone and
    // schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 (0x4) marks a full refresh. Both children keep separate flags, so each is
      // invalidated in turn.
      mDirtyFlags = 0x4L;
    }
    actionButtonsLayout.invalidateAll();
    offerInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this object's flags first, then each child. Any one with pending work makes the
    // answer true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionButtonsLayout.hasPendingBindings()) {
      return true;
    }
    if (offerInfoLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and reports it as set without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionButtonsLayout.setLifecycleOwner(lifecycleOwner);
    offerInfoLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Ids follow the flag map: 0 is offer info and 1 is action buttons. Any other id returns false
    // and is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeOfferInfoLayout((com.normevik.databinding.InfoPageOfferInfoLayoutBinding) object, fieldId);
      case 1 :
        return onChangeActionButtonsLayout((com.normevik.databinding.InfoPageActionButtonsLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeOfferInfoLayout(com.normevik.databinding.InfoPageOfferInfoLayoutBinding OfferInfoLayout,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // An offer-info change sets bit 0 (0x1); clean flags of 0x0 become 0x1.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeActionButtonsLayout(
      com.normevik.databinding.InfoPageActionButtonsLayoutBinding ActionButtonsLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // An action-button change sets bit 1 (0x2). With an offer-info change also pending, the
          // flags read 0x3.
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
      // Cleared before the children run, so a change raised during their rebind sets a new bit
      // instead of being wiped.
      mDirtyFlags = 0;
    }
    // Action buttons are rebound before offer info. Every dirty bit leads to these same two calls.
    executeBindingsOn(actionButtonsLayout);
    executeBindingsOn(offerInfoLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): offerInfoLayout
      flag 1 (0x2L): actionButtonsLayout
      flag 2 (0x4L): null
  flag mapping end*/
}
