/*
 * Shows the user's subscriptions as a list and opens an info page when one is tapped.
 * onViewCreated builds the adapter and attaches it to the RecyclerView. subscribe then observes
 * three view-model streams: the state drives the loading and error UI, the settings set the
 * toolbar title, and the sections fill the adapter and toggle the empty placeholder. The sections
 * observer reads the adapter field, so that field must already be assigned when sections are
 * delivered.
 */
package com.normevik.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.SubscriptionSectionsAdapter
import com.normevik.databinding.FragmentSubscriptionsBinding
import com.galnevex.common.domain.channel.AssetPackage
import com.galnevex.core.viewmodels.SubscriptionsViewModel
import com.galnevex.core.viewmodels.ViewState
import java.util.Locale
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionsFragment : FragmentBase<FragmentSubscriptionsBinding>() {

    private val viewModel by viewModel<SubscriptionsViewModel>()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onViewCreated assigns
     * it.
     */
    private var subscriptionSectionsAdapter: SubscriptionSectionsAdapter by Delegates.notNull()

    override fun getResourceLayout(): Int = R.layout.fragment_subscriptions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a tap, an AssetPackage is built with only a title, an id and the fixed subtype
        // "SvodPackage", and is passed to the navigator.
        subscriptionSectionsAdapter = SubscriptionSectionsAdapter { subscription ->
            navigator.goToInfoPage(AssetPackage().also {
                it.title = subscription.name
                it.id = subscription.packageId
                it.subtype = "SvodPackage"
            })
        }

        with(binding.subscriptionsRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = subscriptionSectionsAdapter
        }
    }

    override fun bindViewModel() {
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == ViewState.ERROR)
                showErrorMessage(R.string.process_error)
            else if (it == ViewState.LOADING)
                showLoading()

            // This is a type check, separate from the equality checks above, so any state other
            // than LOADING hides the spinner. For example, ERROR both shows the message and hides
            // loading.
            if (it !is ViewState.LOADING)
                hideLoading()
        }

        viewModel.settings.observe(viewLifecycleOwner) {
            // The settings title is resolved using the device's language code, with the configured
            // default language as the second argument. A null result becomes an empty toolbar
            // title.
            showViewDefaultToolbar(it.title.getCurrentLanguage(Locale.getDefault().language, clientConfigurationProvider.defaultLanguage).orEmpty())
        }

        viewModel.sections.observe(viewLifecycleOwner) {
            // The placeholder is visible only for an empty list, and the adapter still receives
            // the empty list.
            binding.emptySubscriptions.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            subscriptionSectionsAdapter.items = it.toMutableList()
        }
    }
}
