/*
 * Shows the options of one playback settings category and saves the user's pick. The category
 * comes from the fragment arguments; it titles the screen and chooses which track list fills the
 * adapter. Each resume sets the view model state to IDLE, the state observer then requests
 * options, and the options observer pushes them into the adapter. A click stores the option under
 * the category name and logs a settings analytics event.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.normevik.R
import com.normevik.adapters.PlaybackOptionsAdapter
import com.normevik.databinding.FragmentPlaybackOptionsSelectorBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.core.viewmodels.PlaybackOptionsViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * Fragment for choosing playback options and fill with them a
 * recycler view
 *
 * @see PlaybackOptionsViewModel
 * @see FragmentBase
 */
class PlaybackOptionsSelectorFragment :
  FragmentBase<FragmentPlaybackOptionsSelectorBinding>() {

  private val viewModel: PlaybackOptionsViewModel by viewModel()

  private val preferences: PreferenceService by inject { parametersOf(activity) }

  /**
   * The argument is read on first access, which happens in onViewCreated; requireArguments throws
   * if the fragment has no argument bundle.
   */
  private val category: SectionSettings by lazy {
    requireArguments().getSerializable(SELECTED_CATEGORY) as SectionSettings
  }

  private val mkAnalytics: IAnalytic by inject()

  private lateinit var viewAdapter: PlaybackOptionsAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The title is picked for the device language, falling back to the configured default, and
    // becomes an empty string when neither yields one.
    showViewDefaultToolbar(category.title.getCurrentLanguage(
      Locale.getDefault().language, clientConfigurationProvider.defaultLanguage).orEmpty())

    binding.categoryTitle.text = getString(
      R.string.choose_text_placeholder,
      category.title.getCurrentLanguage(
        Locale.getDefault().language, clientConfigurationProvider.defaultLanguage).orEmpty().lowercase()
      )

    configureRecycler()
  }

  override fun getResourceLayout(): Int = R.layout.fragment_playback_options_selector

  override fun bindViewModel() {}

  /**
   * Resetting to IDLE before calling super makes the state observer fetch options again on every
   * resume, not only the first.
   */
  override fun onResume() {
    viewModel.refreshState(ViewState.IDLE)
    super.onResume()
  }

  override fun subscribe() {
    viewModel.state.observe(viewLifecycleOwner) {
      when (it) {
        ViewState.IDLE -> viewModel.getPlaybackOptions()
        ViewState.ERROR -> showErrorMessage(R.string.process_error)
        ViewState.LOADING -> showLoading()
        else -> {}
      }

      if (it !is ViewState.LOADING)
        hideLoading()
    }

    // Only the first element is used, and an empty list leaves the adapter as it was. The category
    // name picks the source: PRIMARY_AUDIO or SECONDARY_AUDIO use the audio tracks, VIDEO_QUALITY
    // uses the category's own items (empty when null), and any other name, null included, falls
    // through to the subtitle tracks.
    viewModel.playbackOptions.observe(viewLifecycleOwner) { playbackOptionsList ->
      playbackOptionsList.firstOrNull()?.let {  playbackOptions ->
        val playbackOptionsSelectable: List<PlaybackOptionItem> = if(category.name=="PRIMARY_AUDIO" ||
          category.name=="SECONDARY_AUDIO"){
          PlaybackOptionItem.fromStrings(playbackOptions.audioOptions.tracks)
        }else if(category.name=="VIDEO_QUALITY"){
          PlaybackOptionItem.fromSectionSettings(category.items ?: listOf())
        } else {
          PlaybackOptionItem.fromStrings(playbackOptions.subtitlesOptions.tracks)
        }

        viewAdapter.setItems(playbackOptionsSelectable.toMutableList())}
    }


  }

  private fun configureRecycler() {
      with(binding) {
          // When the category name is null, selections are saved under an empty key.
          viewAdapter = PlaybackOptionsAdapter(
              onOptionClicked = { selectedOption ->
                preferences.savePlaybackOptionItem(category.name ?: "", selectedOption)
                saveLanguageChangeTrackingEvent()
              },
            category.name ?: "")

          playbackOptionsSelectorRecycler.apply {
              setHasFixedSize(true)
              this.adapter = viewAdapter
          }
      }


  }

  /**
   * The save is launched in lifecycleScope, so a pending save is cancelled if the fragment's
   * lifecycle ends first.
   */
  private fun saveLanguageChangeTrackingEvent() {
    lifecycleScope.launch {
      mkAnalytics.saveSettingsEvent(
        AnalyticEventSave(
          eventName = AnalyticEventType.SETTINGS.eventName
        )
      )
    }
  }

  companion object {
    /**
     * This must equal the key that PlaybackOptionsFragmentDirections writes,
     * playback_option_to_edit, since category is read back with getSerializable.
     */
    const val SELECTED_CATEGORY: String = "playback_option_to_edit"

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment PlaybackOptionsSelectorFragment.
     */
    fun newInstance() = PlaybackOptionsSelectorFragment()
  }
}
