/*
 * Reads the asset from the intent that started the activity and puts its title on the back
 * toolbar. It then hosts one info fragment in the container, and the asset's sub type decides
 * which fragment that is.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import com.normevik.R
import com.normevik.databinding.ActivityInfoBinding
import com.normevik.fragments.infopages.InfoPageSeasonFragment
import com.normevik.fragments.infopages.SeriesInfoPageFragment
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import java.io.Serializable

/**
 * The info page of a series or a season.
 */
class InfoActivity : ActivityBase<ActivityInfoBinding>() {

    override fun getResourceLayout(): Int = R.layout.activity_info

    override fun initializeView() {
        setUpBackToolbar(binding.toolbarBackButton)
        // When the extra is missing or is not an AssetVod, the activity finishes at once and
        // nothing is hosted.
        val asset = intent.getSerializableExtra(ASSET) as? AssetVod ?: return finish()
        binding.toolbarBackButton.toolbarTitle.text = asset.titleAsset
        // hostFragment calls the lambda only while the container is empty, so a recreated activity
        // keeps its restored page.
        hostFragment {
            // The sub type is compared ignoring case, so "Season" also opens the season page; any
            // other value opens the series page.
            if (asset.subType.equals("season", true)) InfoPageSeasonFragment.getInstance(asset)
            else SeriesInfoPageFragment.getInstance(asset, null, true)
        }
    }

    override fun bindViewModel() {
    }

    override fun loadTexts() {
    }

    override fun subscribe() {
    }

    companion object {
        private const val ASSET = "asset"

        /**
         * The asset is cast to Serializable, and that cast throws for an IAsset that is not
         * serializable.
         */
        fun getIntent(context: Context, asset: IAsset): Intent =
            Intent(context, InfoActivity::class.java).putExtra(ASSET, asset as Serializable)
    }
}
