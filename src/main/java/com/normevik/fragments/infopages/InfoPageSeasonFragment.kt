/*
 * Shows the episodes of one season in a list and decides what tapping an episode does. getInstance
 * stores the season as a Gson JSON string in the fragment arguments, and onViewCreated reads it
 * back. onViewCreated then builds the adapter with a click callback and asks
 * SeriesInfoPageViewModel for the extended item. Two LiveData streams drive the rest: asset
 * refills the adapter, and stateLiveInfo, fed by getLiveInfo from the callback, starts playback,
 * possibly after a bookmark dialog.
 */
package com.normevik.fragments.infopages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.normevik.R
import com.normevik.adapters.SeasonEpisodesAdapter
import com.normevik.databinding.FragmentInfoPageSeasonBinding
import com.normevik.dialogs.BookmarkDialog
import com.normevik.platform.isEktGroup
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.Navigator
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.ProvideLocale
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.setMaxLines
import com.galnevex.common.domain.styles.AppResource
import com.galnevex.core.event.EventObserver
import com.galnevex.core.viewmodels.infopages.SeriesInfoPageViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InfoPageSeasonFragment : Fragment() {

    /**
     * Both are assigned in onCreateView and onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SeasonEpisodesAdapter
    lateinit var binding: FragmentInfoPageSeasonBinding

    private val appResource: AppResource by inject()
    private val infoViewModel: SeriesInfoPageViewModel by viewModel()
    private val preferenceService: PreferenceService by inject()
    /**
     * Resolved lazily with the hosting activity as the parameter, so its first use must happen
     * while the fragment is attached.
     */
    val navigator: Navigator by inject { parametersOf(activity) }
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    private val provideLocale: ProvideLocale by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInfoPageSeasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null here, because Gson returns null for a null string, and
        // asset!! below then throws.
        val asset = Gson().fromJson(arguments?.getString(ASSET_EXTRA), AssetVod::class.java)
        val callback: (IAsset) -> Unit = {it->
            if(clientConfigurationProvider.hasEpisodeInfoPage()){
                val assetVod= (it as AssetVod)
                assetVod.subtype="EPISODE"
                navigator.goToInfoPage(assetVod)
            }else{
                if (isEktGroup("ooredooTunisia")){
                    navigator.goToInfoPage(it)
                }else{
                    if (preferenceService.getPreference("token") != null)
                        infoViewModel.getLiveInfo(it)
                    else
                        navigator.goToLogin(it)
                }
            }
        }

        adapter = SeasonEpisodesAdapter(callback,asset!!,preferenceService)
        binding.recycler.adapter = adapter

        // Uses originalId as the lookup key, then id, then an empty string.
        infoViewModel.getExtendedItem(asset.vodInfo.type,asset.originalId?:asset.id?:"")
        infoViewModel.asset.observe(viewLifecycleOwner,{
            // Items that are not AssetVod are dropped, and a null list throws through !!.
            adapter.setItems(it!!.filterIsInstance<AssetVod>().toMutableList())
            adapter.notifyDataSetChanged()
        })

        infoViewModel.stateLiveInfo.observe(viewLifecycleOwner, EventObserver<IAsset> { iAsset ->
            if(iAsset.uri.isNotEmpty()||iAsset.mediaUid.isNotEmpty() ) {
                if (iAsset.bookmarkPosition.isNullOrEmpty() || iAsset.bookmarkPosition=="0")
                    navigator.goToVideo(iAsset)
                else
                    BookmarkDialog.createDialog(iAsset.titleAsset, iAsset.bookmarkPosition.toString() , requireContext()) {
                        navigator.goToVideo(iAsset)
                    }
            }
        })
    }

    /**
     * Does nothing once the view is gone. The background colour is looked up through AppResource
     * by the name held in R.string.colorSuccess.
     */
    fun showMessage(message: Int) {
        view?.let {
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                    .setMaxLines(4)
            context?.let {
                snackbar.view.setBackgroundColor(appResource.getColor(it.getString(R.string.colorSuccess)))
            }
            snackbar.show()
        }
    }

    companion object {
        private const val ASSET_EXTRA = "asset_extra"

        /**
         * Serialises the asset to JSON so that onViewCreated can rebuild it with the same key.
         */
        fun getInstance(assetVod: AssetVod): InfoPageSeasonFragment {
            return InfoPageSeasonFragment().apply {
                arguments = Bundle().apply {
                    putString(ASSET_EXTRA, Gson().toJson(assetVod))
                }
            }
        }
    }

}
