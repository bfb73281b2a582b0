/*
 * Pages through info screens, one fragment per asset. getItem picks the fragment class from the
 * asset's subType first and falls back to its type. The DVR flag, recording id and wishlist
 * visibility are stored by setters and read only when getItem builds a fragment, so they must be
 * set before pages are created to take effect.
 */
package com.normevik.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.normevik.fragments.infopages.InfoPageFragment
import com.normevik.fragments.infopages.MovieInfoPageFragment
import com.normevik.fragments.infopages.ProgramInfoPageFragment
import com.normevik.fragments.infopages.SeriesInfoPageFragment
import com.normevik.fragments.infopages.SubscriptionsInfoPageFragment
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset

/**
 * With this behavior only the visible page's fragment is resumed; the other pages are held no
 * higher than STARTED.
 */
class InfoCustomImageViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val assetList: MutableList<IAsset> = mutableListOf()
    /**
     * Only live program pages receive fromDvr.
     */
    private var fromDvr = false


    private var shouldShowWishlist = true

    /**
     * Only series pages receive recordingId; null is passed through unchanged.
     */
    private var recordingId: String? = null

    fun setDvrStatus(fromDvr: Boolean) {
        this.fromDvr = fromDvr
    }

    fun setRecordingId(id: String?) {
        recordingId = id
    }

    fun setWishlistVisibility(wishlistVisibility: Boolean) {
        shouldShowWishlist = wishlistVisibility
    }

    /**
     * Replaces the whole list by copying its elements, so later changes to the caller's list are
     * not seen until this is called again.
     */
    fun submitAssetList(list: List<IAsset>) {
        this.assetList.clear()
        assetList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return assetList.size
    }

    override fun getItem(position: Int): Fragment {
        // A non-empty subType that matches a case wins; an unmatched one, such as subType "X" with
        // type "LIVE", falls through to the type switch and yields a program page. Both "SERIES"
        // and lowercase "season" open a series page. Each branch casts the asset, so an asset of a
        // different class throws ClassCastException.
        val subType = assetList[position].subType
        if (!subType.isNullOrEmpty()) {
            when (subType) {
                "SERIES" -> {
                    val assetVod = assetList[position] as AssetVod
                    return SeriesInfoPageFragment.getInstance(
                        assetVod, recordingId, shouldShowWishlist
                    )
                }
                "season" -> {
                    val assetVod2 = assetList[position] as AssetVod
                    return SeriesInfoPageFragment.getInstance(
                        assetVod2, recordingId, shouldShowWishlist
                    )
                }
                "EPISODE",
                "VIDEOTICKET",
                "VOD",
                "ASSET" -> {
                    val assetVod1 = assetList[position] as AssetVod
                    return MovieInfoPageFragment.getInstance(assetVod1, shouldShowWishlist)
                }
            }
        }
        // Any type not listed here, including null, goes to the generic InfoPageFragment, which
        // still requires an AssetVod.
        when (assetList[position].type) {
            "LIVE_CATCHUP", "LIVE", "LIVE_START_OVER" -> {
                val assetLive = assetList[position] as AssetLive
                return ProgramInfoPageFragment.getInstance(
                    assetLive, fromDvr, shouldShowWishlist
                )
            }
            "PACKAGE_INFOPAGE", "PACKAGE" -> {
                val assetPackage = assetList[position] as AssetPackage
                return SubscriptionsInfoPageFragment.getInstance(assetPackage, shouldShowWishlist)
            }
            else -> {
                val asset = assetList[position] as AssetVod
                return InfoPageFragment.getInstance(asset)
            }
        }

    }

}
