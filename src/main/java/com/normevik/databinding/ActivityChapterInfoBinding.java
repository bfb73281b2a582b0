/*
 * Declares the binding type for activity_chapter_info. It holds the layout's thirteen views with
 * IDs as final fields, plus one bindable AppResource variable. A subclass passes the found views
 * in through the protected constructor and implements setAppResource, which stores the value that
 * getAppResource returns. The static inflate and bind methods supply the layout ID and the default
 * component, and return the binding typed as this class. The text, rating, image and list views
 * are only held here; nothing in this type fills them.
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
 * Generated base for the activity_chapter_info layout; each public field is a view with an ID in that layout.
 */
public abstract class ActivityChapterInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView assetInfoImage;
    @NonNull
    public final android.widget.TextView cast;
    @NonNull
    public final android.widget.LinearLayout expire;
    @NonNull
    public final android.widget.TextView expireDate;
    @NonNull
    public final android.widget.TextView infoExtra;
    @NonNull
    public final android.widget.ImageView infoPrLevelIcon;
    @NonNull
    public final android.widget.TextView infoTitle;
    /**
     * options and similarContentRecycler are plain RecyclerViews; nothing in this type gives them
     * an adapter or a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView options;
    @NonNull
    public final android.widget.RatingBar rating;
    @NonNull
    public final android.widget.Button seeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView similarContentRecycler;
    @NonNull
    public final android.widget.TextView similarContentTitle;
    @NonNull
    public final android.widget.TextView text;

    @Bindable
    protected com.galnevex.common.domain.styles.AppResource mAppResource;

    /**
     * The implementation stores the value, sets the dirty flag, notifies observers of appResource
     * and requests a rebind.
     */
    public abstract void setAppResource(@Nullable com.galnevex.common.domain.styles.AppResource appResource);

    /**
     * Returns null until a value has been set.
     */
    @Nullable
    public com.galnevex.common.domain.styles.AppResource getAppResource() {
        return mAppResource;
    }

    /**
     * The view parameters come in field-name order, not slot order, so the subclass picks the
     * matching slot for each one. _localFieldCount is the number of observed fields; the subclass
     * passes 0.
     */
    protected ActivityChapterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView assetInfoImage, android.widget.TextView cast, android.widget.LinearLayout expire, android.widget.TextView expireDate, android.widget.TextView infoExtra, android.widget.ImageView infoPrLevelIcon, android.widget.TextView infoTitle, androidx.recyclerview.widget.RecyclerView options, android.widget.RatingBar rating, android.widget.Button seeButton, androidx.recyclerview.widget.RecyclerView similarContentRecycler, android.widget.TextView similarContentTitle, android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetInfoImage = assetInfoImage;
        this.cast = cast;
        this.expire = expire;
        this.expireDate = expireDate;
        this.infoExtra = infoExtra;
        this.infoPrLevelIcon = infoPrLevelIcon;
        this.infoTitle = infoTitle;
        this.options = options;
        this.rating = rating;
        this.seeButton = seeButton;
        this.similarContentRecycler = similarContentRecycler;
        this.similarContentTitle = similarContentTitle;
        this.text = text;
    }

    @NonNull
    public static ActivityChapterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload that takes a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChapterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChapterInfoBinding>inflateInternal(inflater, R.layout.activity_chapter_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChapterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChapterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityChapterInfoBinding>inflateInternal(inflater, R.layout.activity_chapter_info, null, false, component);
    }

    public static ActivityChapterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // activity_chapter_info.
        return (ActivityChapterInfoBinding) bind(component, view, R.layout.activity_chapter_info);
    }
}
