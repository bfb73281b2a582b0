/*
 * Exposes the activity_mosaic_view layout as typed public fields: an included empty-content
 * binding, a FrameLayout container, a RecyclerView and an included toolbar binding with a filter
 * button. It also declares one bindable variable, an AppResource, whose setter the subclass
 * implements; getAppResource returns the stored value, which stays null until set. The inflate
 * overloads build the tree and its binding from the layout, and the bind overloads attach to a
 * tree already inflated. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.normevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.R;

/**
 * Generated base for the activity_mosaic_view layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityMosaicViewBinding extends ViewDataBinding {
    @NonNull
    public final EmptyContentBinding emptyContent;
    @NonNull
    public final android.widget.FrameLayout filterListMosaicContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mosaicList;
    @NonNull
    public final ToolbarBackButtonWithFilterButtonBinding toolbar;

    @Bindable
    protected com.galnevex.common.domain.styles.AppResource mAppResource;

    /**
     * Implementations store the value and schedule a rebind; null is accepted.
     */
    public abstract void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource appResource);

    @Nullable
    public com.galnevex.common.domain.styles.AppResource getAppResource() {
        return mAppResource;
    }

    protected ActivityMosaicViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyContentBinding emptyContent, android.widget.FrameLayout filterListMosaicContainer, androidx.recyclerview.widget.RecyclerView mosaicList, ToolbarBackButtonWithFilterButtonBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContent = emptyContent;
        this.filterListMosaicContainer = filterListMosaicContainer;
        this.mosaicList = mosaicList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMosaicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMosaicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ActivityMosaicViewBinding>inflateInternal(inflater, R.layout.activity_mosaic_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMosaicViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMosaicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMosaicViewBinding>inflateInternal(inflater, R.layout.activity_mosaic_view, null, false, component);
    }

    public static ActivityMosaicViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMosaicViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_mosaic_view layout; if a binding
        // already exists on it, that binding is returned instead of a new one.
        return (ActivityMosaicViewBinding) bind(component, view, R.layout.activity_mosaic_view);
    }
}
