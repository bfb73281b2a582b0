/*
 * Builds the subscriptions screen state when the view model is created. It loads the SUBSCRIPTIONS
 * settings and the active subscriptions in two independent coroutines, so either may arrive first.
 * The subscriptions are split by status into a subscribed group and an unsubscribed group, and
 * each group is emitted under its own header. The view state moves from loading to success or
 * error based only on the subscription request.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.subscription.Status
import com.galnevex.core.usecases.GetActiveSubscriptionsUseCase
import com.galnevex.network.cloud.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionsViewModel(
    private val getActiveSubscriptionsUseCase: GetActiveSubscriptionsUseCase,
    private val settingsRepository: SettingsRepository
) : ViewModalBase() {

    private val _sections = MutableLiveData<List<SubscriptionSection>>()
    val sections: LiveData<List<SubscriptionSection>> get() = _sections

    private val _settings = MutableLiveData<Settings>()
    val settings: LiveData<Settings> get() = _settings

    init {
        fetchSubscriptions()
    }

    private fun fetchSubscriptions() {
        // postValue hands the value to the main thread, so the same call also works from the IO
        // coroutine below.
        getMutableState().postValue(ViewState.LOADING)

        // Each value the settings flow emits replaces the exposed settings, for as long as the
        // flow keeps emitting.
        viewModelScope.launch (Dispatchers.IO){
            settingsRepository.getSettingItemsBySettingName("SUBSCRIPTIONS")
                .collect { setting ->
                    _settings.postValue(setting)
                }
        }

            // This runs independently of the settings job, and its result alone decides between
            // SUCCESS and ERROR.
            viewModelScope.launch {
                getActiveSubscriptionsUseCase.invoke(
                    Unit,
                    onSuccess = { response ->
                        val subscribed = response.filter {
                            // Any status other than Unsubscribed counts as subscribed, so the two
                            // filters split the response with no item lost or repeated.
                            it.status != Status.Unsubscribed
                        }

                        val unsubscribed = response.filter {
                            it.status == Status.Unsubscribed
                        }

                        val items = buildList<SubscriptionSection> {

                            // A group is added only when it is non-empty. For example, 2
                            // subscribed and 0 unsubscribed gives [SubscribedHeader, item, item],
                            // and an empty response gives an empty list.
                            if (subscribed.isNotEmpty()) {
                                add(SubscriptionSection.Header.SubscribedHeader)
                                addAll(subscribed.map { SubscriptionSection.Package.SubscribedItem(it) })
                            }

                            if (unsubscribed.isNotEmpty()) {
                                add(SubscriptionSection.Header.UnsubscribedHeader)
                                addAll(
                                    unsubscribed.map { SubscriptionSection.Package.UnsubscribedItem(it) }
                                )
                            }
                        }

                        getMutableState().postValue(ViewState.SUCCESS)
                        _sections.postValue(items)
                    },
                    onError = {
                        getMutableState().postValue(ViewState.ERROR)
                    }
                )
            }
    }
}
