/*
 * Lists the available languages and applies the one the user taps. onViewCreated builds the
 * recycler and adapter, and subscribe observes the view model's state, language list and selected
 * language. A tap reaches changeLanguage, which switches the locale, informs the view model,
 * leaves a menu refresh marker and sets the layout direction. The selected-language observer then
 * reapplies the locale, clears the activity's saved state and reloads text.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.adapters.LanguageAdapter
import com.normevik.databinding.FragmentLanguageBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.core.viewmodels.LanguageFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class LanguageFragment : FragmentBase<FragmentLanguageBinding>() {

  private val preferenceService: PreferenceService by inject()
  private val viewModel: LanguageFragmentViewModel by viewModel()

  override fun getResourceLayout(): Int {
    return R.layout.fragment_language
  }

  override fun bindViewModel() {
    binding.appResource = appResource
  }

  /**
   * Both are assigned only in configureRecycler; the languages observer uses viewAdapter, so an
   * emission before onViewCreated has run would throw UninitializedPropertyAccessException.
   */
  private lateinit var viewManager: RecyclerView.LayoutManager
  private lateinit var viewAdapter: LanguageAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    configureRecycler()
  }

  private fun configureRecycler() {
    viewManager = LinearLayoutManager(context)
    viewAdapter = LanguageAdapter(requireActivity()) { changeLanguage(it) }
    binding.languageRecycler.apply {
      setHasFixedSize(true)
      layoutManager = viewManager
      adapter = viewAdapter
    }
  }

  private fun changeLanguage(lang: String) {
    provideLocale.setNewLocale(requireActivity(), lang)
    viewModel.setLanguageSelected(lang)
    viewModel.refresh(lang)
    invalidateSectionsToUpdate()
    Timber.d("SHOULD_REFRESH_RAILS_LanguageFragment_set")
    // This layout and the host activity's back-button container get the same direction, so the
    // activity must contain cl_backbutton and backButtonToolbar for these calls to succeed.
    if (rtlUtils.isRTL(requireContext())) {
      binding.root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
      requireActivity().findViewById<ConstraintLayout>(R.id.cl_backbutton).setLayoutDirection(
        View.LAYOUT_DIRECTION_RTL)
    } else {
      binding.root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
      requireActivity().findViewById<ConstraintLayout>(R.id.cl_backbutton).setLayoutDirection(
        View.LAYOUT_DIRECTION_LTR)
    }
    requireActivity().findViewById<ImageButton>(R.id.backButtonToolbar).setImageDrawable(
      requireActivity().getDrawable(R.drawable.ic_back))
  }

  private fun invalidateSectionsToUpdate() {
    // Stores the HOME section value under REFRESH_MENU_SECTION as a marker for whatever code reads
    // that key.
    preferenceService.savePreference("REFRESH_MENU_SECTION", MenuSectionTypes.HOME.value)
  }

  override fun subscribe() {
    // IDLE starts loading the languages, ERROR shows a message and LOADING shows the spinner;
    // every state except LOADING then hides the spinner, so one IDLE pass both starts the fetch
    // and hides it.
    viewModel.state.observe(viewLifecycleOwner) {
      when (it) {
        is ViewState.IDLE -> {
          viewModel.getLanguages()
        }
        is ViewState.ERROR -> {
          showErrorMessage(R.string.process_error)
        }
        ViewState.LOADING -> {
          showLoading()
        }
      }
      if (it !is ViewState.LOADING) {
        hideLoading()
      }
    }

    viewModel.languages.observe(viewLifecycleOwner) { settings ->
      settings?.let {
        viewAdapter.setItems(it.sections.toMutableList())
        updateText(it.title)
      }
    }

    // A null selection throws here, and the host activity must be an ActivityBase; the locale is
    // reapplied before the saved state is cleared and the text reloaded.
    viewModel.languageSelected.observe(viewLifecycleOwner) { it ->
      provideLocale.setNewLocale(requireActivity(), it!!)
      (activity as ActivityBase<*>).clearStateInstance()
      reloadText()
    }
  }

  private fun updateText(title: LanguageVariant) {
    // The default locale's language code picks the title variant, with the configured default
    // language as fallback and an empty title if neither gives a value.
    val language = Locale.getDefault().language
    showViewDefaultToolbar(
      title.getCurrentLanguage(language, clientConfigurationProvider.defaultLanguage).orEmpty())
    binding.titleLanguage.setText(R.string.select_language)
  }

  companion object {
    fun newInstance() = LanguageFragment()
  }
}
