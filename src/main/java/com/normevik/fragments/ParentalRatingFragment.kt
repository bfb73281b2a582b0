/*
 * Shows the parental ratings as a list of radio buttons and lets the user change the allowed level
 * only after passing a ParentalRatingCheck. onViewCreated builds the adapter and then resets the
 * view model state to IDLE. The state observer in subscribe reacts to IDLE by requesting the
 * ratings, and the ratings observer fills the adapter and writes the current rating name into the
 * info text. A tap takes effect only through the check's success callback, which checks the tapped
 * button, updates the text and records a settings analytics event, while a cancel restores the
 * previously selected button.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.ParentalRatingAdapter
import com.normevik.databinding.FragmentParentalRatingBinding
import com.normevik.utils.ParentalRatingCheck
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.common.domain.rating.ParentalRating
import com.galnevex.common.domain.settings.ParentalRatingTypeValues
import com.galnevex.core.viewmodels.RatingsFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalRatingFragment : FragmentBase<FragmentParentalRatingBinding>() {

    override fun getResourceLayout() = R.layout.fragment_parental_rating

    internal val viewModel: RatingsFragmentViewModel by viewModel()

    private val mkAnalytics: IAnalytic by inject()

    private lateinit var viewManager: RecyclerView.LayoutManager

    lateinit var viewAdapter: ParentalRatingAdapter

    /**
     * Button the adapter last reported as selected, kept so it can be checked again when the user
     * cancels the check after tapping a different row.
     */
    var selectedBtn: RadioButton? = null

    override fun bindViewModel() {
        binding.appResource = appResource
    }

    private fun configureRecycler() {
        viewManager = LinearLayoutManager(context)

        // The tapped button is unchecked at once, so it ends up checked only if the check
        // succeeds. The check is given -999 as selectedRating and withDelay true, and its outcome
        // arrives through onSuccess or onCancel.
        viewAdapter = ParentalRatingAdapter(
            onButtonClick = { rating: ParentalRating, btn: RadioButton, position: Int ->
                btn.isChecked = false

                val onSuccess: (Boolean) -> Unit = { success ->
                    if (success) {
                        // Only a successful check reaches here. On false, the tapped button stays
                        // unchecked, the text is unchanged and no event is saved.
                        refreshRating(rating.name, btn)
                        saveParentalChangeAnalyticEvent()
                    }
                }
                val onCancel: () -> Unit = {
                    selectedBtn?.isChecked = true
                }
                ParentalRatingCheck(
                    lifecycleOwner = viewLifecycleOwner,
                    onValueChanged = onSuccess,
                    onDialogClose = onCancel
                ).checkRating(
                    rating = -999,
                    changeConfig = true,
                    requireView(),
                    requireContext(),
                )
            },
            selectedRating = viewModel.selectedRating,
            onItemSelected = { btn ->
                selectedBtn = btn
                selectedBtn?.isChecked = true
            }
        )

        binding.radioButtonWrapper.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner, {
            when {
                // onViewCreated sets IDLE, so every time the view is created the ratings are
                // reloaded through this branch.
                it == ViewState.IDLE -> viewModel.getRatings()

                it == ViewState.ERROR -> {
                    showErrorMessage(R.string.process_error)
                }
                it == ViewState.LOADING -> {
                    showLoading()
                }
            }
            // Every state other than LOADING, including IDLE and ERROR, hides the loading
            // indicator.
            if (it !is ViewState.LOADING) hideLoading()
        })

        viewModel.ratings.observe(viewLifecycleOwner, { ratings ->
            viewAdapter.setItems(ratings.toMutableList())
            
            // FIRST: Try to find the selected rating
            ratings.firstOrNull { it.level == viewModel.selectedRating?.toInt() }?.let {
                // refreshRating returns Unit, so this let gives a non-null value whenever a match
                // exists, and the Elvis fallback runs only when no rating has the selected level.
                // For example, with ratings at levels 7 and 12 and a selected level of 12, the
                // level-12 name is shown. With no level 12, the DEFAULT-type rating is shown, and
                // if none has that type the text is left as it was.
                refreshRating(it.name, null)
            }
            // FALLBACK: If no selection found, show the DEFAULT rating
            ?: ratings.firstOrNull { it.type == ParentalRatingTypeValues.DEFAULT }?.let {
                refreshRating(it.name, null)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before the state is reset to IDLE, because the ratings observer writes to
        // the lateinit viewAdapter.
        configureRecycler()
        showViewDefaultToolbar(R.string.allowed_content)
        viewModel.refreshState(ViewState.IDLE)
    }

    internal fun refreshRating(ratingName: String, btn: RadioButton?) {
        // A null button, as passed from the ratings observer, leaves every radio state untouched
        // and only updates the text.
        btn?.isChecked = true
        binding.infoParental.text = getString(R.string.info_parental_rating, ratingName)
    }

    internal fun saveParentalChangeAnalyticEvent() {
        // Launched in the fragment's lifecycleScope, so the save is cancelled if the fragment is
        // destroyed before it completes.
        this@ParentalRatingFragment.lifecycleScope.launch {
            mkAnalytics.saveSettingsEvent(AnalyticEventSave(eventName = AnalyticEventType.SETTINGS.eventName))
        }
    }

    companion object {
        fun newInstance() = ParentalRatingFragment()
    }
}
