/*
 * Drives the subscription dialog: it loads a package offer, then subscribes to or unsubscribes
 * from a media element through the use cases. Each call posts LOADING to the state inherited from
 * ViewModalBase; on success it posts the result, then SUCCESS. On failure it posts only a dismiss
 * event, so the state stays LOADING. Subscription results and dismissals arrive as Event values
 * rather than as plain state.
 */
package com.galnevex.core.viewmodels.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnevex.common.domain.media.AbstractMediaElement
import com.galnevex.common.domain.payments.PaymentType
import com.galnevex.common.domain.subscription.SubscriptionOfferRequest
import com.galnevex.common.domain.subscription.SubscriptionStatus
import com.galnevex.core.event.Event
import com.galnevex.core.usecases.AddSubscriptionUseCase
import com.galnevex.core.usecases.GetPackageOfferUseCase
import com.galnevex.core.usecases.GetSubscriptionsOfferUseCase
import com.galnevex.core.usecases.RemoveSubscriptionUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState

import kotlinx.coroutines.launch

class SubscriptionManagerViewModel(
    private val subscribeUseCase: AddSubscriptionUseCase,
    private val unsubscribeUseCase: RemoveSubscriptionUseCase,
    private val getSubscriptionsOfferUseCase: GetSubscriptionsOfferUseCase,
    private val getPackageOfferUseCase: GetPackageOfferUseCase,
) : ViewModalBase() {

    private val mutableSubscriptionPackage = MutableLiveData<AbstractMediaElement>()
    val subscriptionPackage: LiveData<AbstractMediaElement> = mutableSubscriptionPackage

    /**
     * Pairs the status with the element that was acted on, so an observer can tell which item
     * changed; subscribe and remove both post here.
     */
    private val mutableSubscriptionStatus = MutableLiveData<Event<Pair<AbstractMediaElement, SubscriptionStatus>>>()
    val subscriptionStatus: LiveData<Event<Pair<AbstractMediaElement, SubscriptionStatus>>> = mutableSubscriptionStatus

    private val mutableDismissDialog = MutableLiveData<Event<Unit>>()
    val dismissDialog: LiveData<Event<Unit>> = mutableDismissDialog

    /**
     * Alias for findPackage; it repeats the same request and replaces the current package on
     * success.
     */
    fun reloadPackage(packageId: String) {
        findPackage(packageId)
    }

    fun findPackage(packageId: String) {
        viewModelScope.launch {
            getMutableState().postValue(ViewState.LOADING)
            // includeInvisible = true widens the lookup to packages flagged invisible.
            val request = SubscriptionOfferRequest (
                packageId = packageId,
                includeInvisible = true
            )
            getPackageOfferUseCase(
                request,
                {
                    mutableSubscriptionPackage.postValue(it)
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                {
                    // A failed lookup closes the dialog instead of showing an error, and the state
                    // is not reset from LOADING.
                    mutableDismissDialog.postValue(Event(Unit))
                })
        }
    }

    /**
     * autoRecurring defaults to false, and pinCode is passed unchecked to the use case.
     */
    fun subscribeToPackage(
        abstractMediaElement: AbstractMediaElement,
        paymentType: PaymentType,
        pinCode: String,
        autoRecurring: Boolean = false,
    ) {
        viewModelScope.launch {
            getMutableState().postValue(ViewState.LOADING)
            // Params is positional: element, payment type, autoRecurring, then pinCode, which
            // differs from this method's parameter order.
            val params = AddSubscriptionUseCase.Params(
                abstractMediaElement,
                paymentType,
                autoRecurring,
                pinCode
            )
            subscribeUseCase.invoke(
                params,
                { status ->
                    mutableSubscriptionStatus.postValue(Event(Pair(abstractMediaElement, status)))
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                {
                    mutableDismissDialog.postValue(Event(Unit))
                },
            )
        }
    }

    /**
     * Mirrors subscribeToPackage with the same LOADING, result and dismiss steps, sending only the
     * element and the PIN.
     */
    fun removeSubscription(
        abstractMediaElement: AbstractMediaElement,
        pinCode: String,
    ) {
        viewModelScope.launch {
            getMutableState().postValue(ViewState.LOADING)
            val params = RemoveSubscriptionUseCase.Params(abstractMediaElement, pinCode)
            unsubscribeUseCase.invoke(
                params,
                { status ->
                    mutableSubscriptionStatus.postValue(Event(Pair(abstractMediaElement, status)))
                    getMutableState().postValue(ViewState.SUCCESS)
                },
                {
                    mutableDismissDialog.postValue(Event(Unit))
                }
            )
        }
    }

}
