package com.normevik.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.PlaybackOptionsAdapter
import com.normevik.databinding.FragmentEnvironmentBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.Resource
import com.galnevex.common.domain.settings.PlaybackOptionItem
import com.galnevex.core.viewmodels.EnvironmentFragmentViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The service environments the configuration lists. Choosing one signs out of the current one
 * (the sign-in provider is the environment's), stores it and restarts the app on it.
 */
class EnvironmentFragment : FragmentBase<FragmentEnvironmentBinding>() {

    private val viewModel: EnvironmentFragmentViewModel by viewModel()

    private val environmentsAdapter = PlaybackOptionsAdapter(
        onOptionClicked = { option ->
            environments.firstOrNull { it.id == option.id }?.let {
                chosen = it
                viewModel.setEnvironment(it, clientConfigurationProvider.hasEvergentLogin())
            }
        },
        category = ENVIRONMENT
    )

    private var environments: List<Resource> = emptyList()
    private var chosen: Resource? = null
    private val preferenceService: PreferenceService by inject()

    override fun getResourceLayout(): Int = R.layout.fragment_environment

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.environment)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = environmentsAdapter
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is ViewState.LOADING) showLoading() else hideLoading()
            if (it is ViewState.FAILED) showErrorMessage(R.string.process_error)
        }
        // The list's arrival ends the loading, which the view model posts no state for.
        viewModel.environment.observe(viewLifecycleOwner) { items ->
            viewModel.refreshState(ViewState.SUCCESS)
            environments = items.flatMap { it.environments }.distinctBy { it.id }
            environmentsAdapter.setItems(PlaybackOptionItem.fromStrings(environments.map { it.id }).toMutableList())
        }
        // The switch logged out and cleared the preferences; the next start reads the addresses of
        // the environment saved as the selected one.
        viewModel.setEnvironment.observe(viewLifecycleOwner) { changed ->
            if (changed) {
                chosen?.let { preferenceService.saveEnvironment(it) }
                activity?.let { navigator.resetApp(it) }
            }
        }
        viewModel.getEnvironment()
    }

    private companion object {
        const val ENVIRONMENT = "ENVIRONMENT"
    }
}
