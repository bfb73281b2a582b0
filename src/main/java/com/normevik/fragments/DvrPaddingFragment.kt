/*
 * Lists DVR padding options and saves the one the user taps. onViewCreated sets the toolbar and
 * builds the list, whose click callback stores the choice under a fixed preference key and passes
 * it to the view model. subscribe requests options when the view model is idle and refills the
 * adapter whenever options arrive.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.DvrPaddingOptionsAdapter
import com.normevik.databinding.FragmentDvrPaddingBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.viewmodels.DvrPaddingFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DvrPaddingFragment: FragmentBase<FragmentDvrPaddingBinding>() {

    private val viewModel: DvrPaddingFragmentViewModel by viewModel()
    private val preferenceService: PreferenceService by inject()

    /**
     * Both fields are assigned only in configureRecycler. The paddings observer reads viewAdapter,
     * so it throws if it fires before that has run.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: DvrPaddingOptionsAdapter

    companion object {
        private const val DVR_PADDING_PREFERENCE: String = "DVR_PADDING"
        fun newInstance() = DvrPaddingFragment()
    }

    override fun getResourceLayout(): Int = R.layout.fragment_dvr_padding

    override fun bindViewModel() { binding.apply { appResource = this@DvrPaddingFragment.appResource } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showViewDefaultToolbar(R.string.stop_recording)
        configureRecycler()
    }

    private fun configureRecycler() {
        viewManager = LinearLayoutManager(context)
        // Each tap saves the item to preferences before handing it to the view model.
        viewAdapter = DvrPaddingOptionsAdapter { item ->
            preferenceService.savePreference(DVR_PADDING_PREFERENCE, item)
            viewModel.setPadding(item)
        }

        binding.dvrPaddingRecycler.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ViewState.IDLE)
                viewModel.getPaddingOptions()
            else if (state == ViewState.ERROR)
                showErrorMessage(R.string.process_error)
            else if (state == ViewState.LOADING)
                showLoading()

            // This runs after the branch above, so every state except loading hides the spinner,
            // idle and error included.
            if (state !is ViewState.LOADING)
                hideLoading()
        }

        viewModel.paddings.observe(viewLifecycleOwner) { paddings ->
            viewAdapter.setItems(paddings.options.toMutableList())
        }
    }
}
