/*
 * Implements the EPG fragment binding. It maps the inflated view tree into a 47-slot array, casts
 * each slot into the base class fields, and keeps a dirty mask that decides what executeBindings
 * must refresh. Setting the AppResource or invalidating everything marks a bit and requests a
 * rebind, and the next pass resolves nine colors from that resource and applies them to mini-info
 * text views, the hours list background and one unnamed text view. Six included layouts are child
 * bindings that receive forwarded invalidation, pending checks, lifecycle owner and execution,
 * while five of them are observed for changes.
 */
package com.normevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.normevik.R;

public class FragmentEpgBindingImpl extends FragmentEpgBinding  {

    /**
     * Tells mapBindings which included layouts hang under which parent slot, so it can create the
     * child bindings at the listed indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 47 equals the slot count passed to mapBindings: slots 0 to 10 are views with bindings,
        // 11 to 16 are includes, and 17 to 46 are views known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The root, slot 0, holds the toolbar, empty-content and loading includes at slots 11, 15
        // and 16. The three arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"image_toolbar", "empty_content", "loading"},
            new int[] {11, 15, 16},
            new int[] {com.normevik.R.layout.image_toolbar,
                com.normevik.R.layout.empty_content,
                com.normevik.R.layout.loading});
        // Slot 1, the clEpg container, holds the filter, empty-favourites and back-from-store-bar
        // includes at slots 12, 13 and 14.
        sIncludes.setIncludes(1, 
            new String[] {"epg_filter_layout", "empty_favourites_layout", "back_from_store_bar"},
            new int[] {12, 13, 14},
            new int[] {com.normevik.R.layout.epg_filter_layout,
                com.normevik.R.layout.empty_favourites_layout,
                com.normevik.R.layout.back_from_store_bar});
        // Views that need a field but have no binding expressions are found by id, and each id
        // maps to the slot the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_quick_filter, 17);
        sViewsWithIds.put(R.id.layout_channel, 18);
        sViewsWithIds.put(R.id.recycler_view_quick_filter, 19);
        sViewsWithIds.put(R.id.empty_channel_list, 20);
        sViewsWithIds.put(R.id.fadingDaysView, 21);
        sViewsWithIds.put(R.id.daysView, 22);
        sViewsWithIds.put(R.id.channelsViewHost, 23);
        sViewsWithIds.put(R.id.channelsView, 24);
        sViewsWithIds.put(R.id.eventsLayoutHost, 25);
        sViewsWithIds.put(R.id.eventsLayout, 26);
        sViewsWithIds.put(R.id.verticalBar, 27);
        sViewsWithIds.put(R.id.verticalBarIndicator, 28);
        sViewsWithIds.put(R.id.touchView, 29);
        sViewsWithIds.put(R.id.nowButton, 30);
        sViewsWithIds.put(R.id.nowIcon, 31);
        sViewsWithIds.put(R.id.mini_info_window, 32);
        sViewsWithIds.put(R.id.epg_mini_info_close, 33);
        sViewsWithIds.put(R.id.epg_mini_info_container, 34);
        sViewsWithIds.put(R.id.iconState, 35);
        sViewsWithIds.put(R.id.iconGhost, 36);
        sViewsWithIds.put(R.id.epg_mini_info_date_time_container, 37);
        sViewsWithIds.put(R.id.layout_dates, 38);
        sViewsWithIds.put(R.id.epg_mini_info_date_prLevel, 39);
        sViewsWithIds.put(R.id.epg_mini_info_prLevel, 40);
        sViewsWithIds.put(R.id.epg_ver_canal, 41);
        sViewsWithIds.put(R.id.offer_button, 42);
        sViewsWithIds.put(R.id.stbAvailable, 43);
        sViewsWithIds.put(R.id.not_available_text, 44);
        sViewsWithIds.put(R.id.epg_mini_info_actions, 45);
        sViewsWithIds.put(R.id.block_view, 46);
    }
    /**
     * Included loading layout at slot 16. It is kept private because the base class has no field
     * for it, and it is not an observed field, so its changes set no bit here.
     */
    @NonNull
    private final com.normevik.databinding.LoadingBinding loading;
    /**
     * Text view at slot 3 with no id, reachable only through this field. It receives the accent
     * color as its text color.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentEpgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentEpgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the five cases in onFieldChange.
        // The casts follow the base constructor's parameter order, so each slot index is tied both
        // to the tables above and to that order.
        super(bindingComponent, root, 5
            , (com.normevik.databinding.BackFromStoreBarBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.normevik.ui.rails.NestedScrollableHost) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.normevik.databinding.EmptyContentBinding) bindings[15]
            , (com.normevik.databinding.EmptyFavouritesLayoutBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.normevik.common.ui.VerticalRecyclerView) bindings[26]
            , (com.normevik.ui.rails.NestedScrollableHost) bindings[25]
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (com.normevik.databinding.ImageToolbarBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.normevik.databinding.EpgFilterLayoutBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Button) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            );
        setContainedBinding(this.backFromStoreBar);
        // Clears the binding tag that the layout places on views with expressions. The same is
        // done for every view in slots 0 to 10.
        this.clEpg.setTag(null);
        setContainedBinding(this.emptyContent);
        setContainedBinding(this.emptyFavLayout);
        this.epgMiniInfoCategory.setTag(null);
        this.epgMiniInfoDatePrLevelText.setTag(null);
        this.epgMiniInfoDateTime.setTag(null);
        this.epgMiniInfoDescription.setTag(null);
        this.epgMiniInfoLanguageSubtitles.setTag(null);
        this.epgMiniInfoPrLevelText.setTag(null);
        this.epgMiniInfoTitle.setTag(null);
        this.epgcontainer.setTag(null);
        this.hoursView.setTag(null);
        setContainedBinding(this.imageTopbar);
        setContainedBinding(this.liveFilterLayout);
        // Assigned here because the base constructor has no parameter for it. It must be set
        // before invalidateAll below, which dereferences it.
        this.loading = (com.normevik.databinding.LoadingBinding) bindings[16];
        setContainedBinding(this.loading);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so colors are applied even if no AppResource is ever set, all
        // 0 in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones starting value and any
                // pending bits with the single full-refresh bit 0x40, which falls inside the 0x60
                // mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        imageTopbar.invalidateAll();
        liveFilterLayout.invalidateAll();
        emptyFavLayout.invalidateAll();
        backFromStoreBar.invalidateAll();
        emptyContent.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own mask under the same lock the writers use, then asks each child. Pending
        // work in any one of them makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageTopbar.hasPendingBindings()) {
            return true;
        }
        if (liveFilterLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyFavLayout.hasPendingBindings()) {
            return true;
        }
        if (backFromStoreBar.hasPendingBindings()) {
            return true;
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the AppResource variable, the same id the setter notifies. Any other id is
        // ignored and reported by returning false.
        if (1 == variableId) {
            setAppResource((com.galnevex.common.domain.styles.AppResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x20 and notifies property 1 for observers of this binding. The
     * colors are updated by the later rebind, not inline.
     */
    @Override
    public void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource AppResource) {
        this.mAppResource = AppResource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageTopbar.setLifecycleOwner(lifecycleOwner);
        liveFilterLayout.setLifecycleOwner(lifecycleOwner);
        emptyFavLayout.setLifecycleOwner(lifecycleOwner);
        backFromStoreBar.setLifecycleOwner(lifecycleOwner);
        emptyContent.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 to 4 are empty content, toolbar, filter, empty favourites and back-from-store bar. Any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyContent((com.normevik.databinding.EmptyContentBinding) object, fieldId);
            case 1 :
                return onChangeImageTopbar((com.normevik.databinding.ImageToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLiveFilterLayout((com.normevik.databinding.EpgFilterLayoutBinding) object, fieldId);
            case 3 :
                return onChangeEmptyFavLayout((com.normevik.databinding.EmptyFavouritesLayoutBinding) object, fieldId);
            case 4 :
                return onChangeBackFromStoreBar((com.normevik.databinding.BackFromStoreBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of every property on the child, is recorded, by setting bit 0x1.
     * Other ids return false. The four handlers below do the same with bits 0x2 to 0x10.
     */
    private boolean onChangeEmptyContent(com.normevik.databinding.EmptyContentBinding EmptyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageTopbar(com.normevik.databinding.ImageToolbarBinding ImageTopbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveFilterLayout(com.normevik.databinding.EpgFilterLayoutBinding LiveFilterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFavLayout(com.normevik.databinding.EmptyFavouritesLayoutBinding EmptyFavLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackFromStoreBar(com.normevik.databinding.BackFromStoreBarBinding BackFromStoreBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so a change arriving during the pass sets
     * fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all nine lookups in this pass use the same resource.
        com.galnevex.common.domain.styles.AppResource appResource = mAppResource;
        // Colors start at 0. If appResource is null they stay 0, which as an ARGB int has zero
        // alpha, so the texts and the hours background become fully transparent.
        int colorPrLevelText = 0;
        int colorTitle = 0;
        int colorDescription = 0;
        int colorDatePrLevelText = 0;
        int colorHoursView = 0;
        int colorMboundView3 = 0;
        int colorLanguageSubtitles = 0;
        int colorDateTime = 0;
        int colorCategory = 0;

        // 0x60 combines bit 0x20, AppResource set, and bit 0x40, full invalidate. Either one
        // recomputes all nine colors: a mask of 0x40 gives 0x40 & 0x60 = 0x40, which is non-zero.
        if ((dirtyFlags & 0x60L) != 0) {
            if (appResource != null) {
                // Each lookup reads the key string from the view's resources and asks appResource
                // for the color under that key. Seven views use the white key, and hoursView and
                // mboundView3 use colorAccent.
                colorPrLevelText = appResource.getColor(this.epgMiniInfoPrLevelText.getResources().getString(R.string.white));
                colorTitle = appResource.getColor(this.epgMiniInfoTitle.getResources().getString(R.string.white));
                colorDescription = appResource.getColor(this.epgMiniInfoDescription.getResources().getString(R.string.white));
                colorDatePrLevelText = appResource.getColor(this.epgMiniInfoDatePrLevelText.getResources().getString(R.string.white));
                colorHoursView = appResource.getColor(this.hoursView.getResources().getString(R.string.colorAccent));
                colorMboundView3 = appResource.getColor(this.mboundView3.getResources().getString(R.string.colorAccent));
                colorLanguageSubtitles = appResource.getColor(this.epgMiniInfoLanguageSubtitles.getResources().getString(R.string.white));
                colorDateTime = appResource.getColor(this.epgMiniInfoDateTime.getResources().getString(R.string.white));
                colorCategory = appResource.getColor(this.epgMiniInfoCategory.getResources().getString(R.string.white));
            }
        }

        // Repeats the same test, so colors are computed and applied in one pass. With neither bit
        // set, the views keep the colors they had.
        if ((dirtyFlags & 0x60L) != 0) {
            this.epgMiniInfoCategory.setTextColor(colorCategory);
            this.epgMiniInfoDatePrLevelText.setTextColor(colorDatePrLevelText);
            this.epgMiniInfoDateTime.setTextColor(colorDateTime);
            this.epgMiniInfoDescription.setTextColor(colorDescription);
            this.epgMiniInfoLanguageSubtitles.setTextColor(colorLanguageSubtitles);
            this.epgMiniInfoPrLevelText.setTextColor(colorPrLevelText);
            this.epgMiniInfoTitle.setTextColor(colorTitle);
            // hoursView gets the color as a solid background drawable rather than as a text color.
            ViewBindingAdapter.setBackground(this.hoursView, Converters.convertColorToDrawable(colorHoursView));
            this.mboundView3.setTextColor(colorMboundView3);
        }
        // Children run their own pending bindings after this layout's colors are set, in the same
        // order used for invalidation.
        executeBindingsOn(imageTopbar);
        executeBindingsOn(liveFilterLayout);
        executeBindingsOn(emptyFavLayout);
        executeBindingsOn(backFromStoreBar);
        executeBindingsOn(emptyContent);
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyContent
        flag 1 (0x2L): imageTopbar
        flag 2 (0x4L): liveFilterLayout
        flag 3 (0x8L): emptyFavLayout
        flag 4 (0x10L): backFromStoreBar
        flag 5 (0x20L): appResource
        flag 6 (0x40L): null
    flag mapping end*/
}
