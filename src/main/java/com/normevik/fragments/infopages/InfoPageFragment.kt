/*
 * Displays a VOD asset's synopsis and cast. When the client provider enables dynamic content, it
 * asks InfoPageViewModel for related content and cast-and-crew data and lists the related items in
 * a recycler. The asset arrives as a Gson JSON string in the fragment arguments, written by
 * getInstance and read back in onViewCreated. subscribe registers the relatedContent observer
 * before the requests are made, and the view model's reset methods run when the view is destroyed.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import android.text.Html
import android.view.View
import com.google.gson.Gson
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.activities.InfoCustomImageActivity
import com.normevik.adapters.AssetAdapter
import com.normevik.databinding.FragmentInfoPageBinding
import com.normevik.fragments.FragmentBase
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.viewmodels.infopages.InfoPageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoPageFragment : FragmentBase<FragmentInfoPageBinding>() {

    /**
     * Koin supplies this view model, scoped to the fragment.
     */
    private val infoPageViewModel: InfoPageViewModel by viewModel()
    /**
     * Assigned only in configureSimilarContentRecycler, so reading it before a non-empty list
     * arrives throws.
     */
    private lateinit var similarContentAdapter: AssetAdapter


    override fun bindViewModel() {

    }

    override fun getResourceLayout(): Int = R.layout.fragment_info_page

    override fun hideViewDefaultToolbar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the JSON that getInstance stored under ASSET_EXTRA and parses it as an AssetVod.
        val asset = Gson().fromJson<AssetVod>(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        binding.text.text = asset.vodInfo.synopsis

        // With an empty cast the label keeps its layout text. For cast ["A", "B"] the string "A,
        // B" fills cast_placeholder, and the result is parsed as HTML so the placeholder's markup
        // renders.
        if (asset.vodInfo.cast.isNotEmpty()) {
            val cast = asset.vodInfo.cast.joinToString(separator = ", ")
            binding.cast.text = Html.fromHtml(getString(R.string.cast_placeholder, cast))
        }
        subscribe()
        // The host must be an ActivityBase, otherwise this cast throws.
        if ((activity as ActivityBase<*>).clientProvider.isAppManagerDynamicContent()) {
            infoPageViewModel.getRelatedContent(asset)
            infoPageViewModel.getCastAndCrew(asset)
        }
    }

    override fun subscribe() {
        infoPageViewModel.apply {
            // Every emission, including an empty one, goes to the host, which must be an
            // InfoCustomImageActivity. The recycler is only built for non-empty lists.
            relatedContent.observe(viewLifecycleOwner) { assets ->
                (context as InfoCustomImageActivity).setAssetInfo(assets)
                if (assets.isNotEmpty()) {
                    configureSimilarContentRecycler(assets)
                }
            }
        }
    }

    /**
     * Builds a fresh adapter on each call. Tapping an item opens that asset's info page through
     * the host's navigator.
     */
    private fun configureSimilarContentRecycler(similarContent: List<IAsset>) {
        similarContentAdapter = AssetAdapter(
            { asset ->
                (activity as ActivityBase<*>).navigator.goToInfoPage(asset)
            }, false, true, false, true
        )
        similarContentAdapter.setItems(similarContent.toMutableList())

        binding.similarContentRecycler.adapter = similarContentAdapter

        // Callers pass only non-empty lists, so the first item decides the title. A VOD item gives
        // related_content_banner in all caps, while any other asset type gives
        // similar_events_title with the caps setting left unchanged.
        val title = when (similarContent.firstOrNull()) {
            is AssetVod -> {
                binding.similarContentTitle.isAllCaps = true
                resources.getString(R.string.related_content_banner)
            }
            else -> {
                resources.getString(R.string.similar_events_title)
            }
        }
        binding.similarContentTitle.text = title

        // The title and recycler become visible only once items have been bound.
        binding.similarContentTitle.visibility = View.VISIBLE
        binding.similarContentRecycler.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears both lists in the view model, which outlives this view.
        infoPageViewModel.apply {
            resetRelatedContent()
            resetCastAndCrewList()
        }
    }

    companion object {
        private const val ASSET_EXTRA = "asset_extra"

        /**
         * Serialises the asset to JSON so it can be stored as a plain string argument.
         */
        fun getInstance(assetVod: AssetVod) = InfoPageFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ASSET_EXTRA,
                    Gson().toJson(assetVod)
                )
            }
        }
    }
}
