/*
 * Drives the login screen by fetching CMS configuration and running silent authentication with the
 * device serial number and MAC address. Progress goes out through the inherited mutableState, and
 * results go out through LiveData. The guest-mode flag from the first configuration item is
 * persisted to preferences. Helper methods check language and product lists, and store account
 * identifiers while skipping nulls.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.login.SilentAuthenticationParams
import com.galnevex.common.domain.settings.SectionSettings
import com.galnevex.common.domain.cms.ConfigurationItem
import com.galnevex.core.DeviceUtilsInterface
import com.galnevex.core.usecases.GetConfigurationUseCase
import com.galnevex.core.usecases.SilentAuthenticationUseCase
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    private val getConfigurationUseCase: GetConfigurationUseCase,
    private val silentAuthenticationUseCase: SilentAuthenticationUseCase,
    private val deviceUtilsInterface: DeviceUtilsInterface,
    internal val preferenceService: PreferenceService
) : ViewModalBase() {

    fun doSilentAuth() {
        // LOADING is posted before the coroutine starts, so observers see it even if the use case
        // answers at once.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            val parameters = SilentAuthenticationParams(
                deviceUtilsInterface.serialNumber,
                deviceUtilsInterface.macAddress
            )
            // On failure the login is reset to null and the state is set to error.
            silentAuthenticationUseCase.invoke(
                parameters,
                {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableLoginState.postValue(it)
                },
                {
                    mutableState.postValue(ViewState.ERROR)
                    mutableLoginState.postValue(null)
                }
            )
        }
    }

    private val mutableStateConfigurations = MutableLiveData<ConfigurationItem>()
    val stateConfigurations: LiveData<ConfigurationItem> get() = mutableStateConfigurations

    private val mutableLoginState = MutableLiveData<Login>()
    val stateLogin: LiveData<Login> get() = mutableLoginState

    /**
     * Only held here for the screen to read and toggle; nothing in this class changes it.
     */
    var passwordTransformationState = PasswordTransformationState.DEFAULT

    fun getConfiguration(fetchAlways: Boolean = true) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getConfigurationUseCase.invoke(fetchAlways, {
                mutableState.postValue(ViewState.SUCCESS)
                // Only the first configuration item is used; an empty list still ends in SUCCESS
                // but leaves stateConfigurations unchanged.
                if (it.isNotEmpty()) {
                    preferenceService.savePreference(
                        "guestMode", it[0].getGuestMode().toString()
                    )
                    mutableStateConfigurations.postValue(it[0])
                }
            }) {
                // On failure only null is posted, so mutableState stays at LOADING, unlike
                // doSilentAuth, which posts ERROR.
                mutableStateConfigurations.postValue(null)
            }
        }
    }

    /**
     * Linear scan comparing language with each entry's value by exact, case-sensitive equality; an
     * empty list returns false.
     */
    fun cmsContainLanguage(array: List<SectionSettings>, language: String): Boolean {
        for (i in array.indices) {
            if (language == array[i].value) {
                return true
            }
        }
        return false
    }

    fun checkProducts(products: List<Product>?): Int {
        // Null and empty both give 0; for example, null gives 0 and a three-item list gives 3.
        return if (products == null || products.isEmpty()) 0 else products.size
    }

    fun savePreferences(
        idProduct: String?,
        idAccount: String?,
        identifier: String?,
        settingsToken: String?
    ) {
        // Each key is written only when its value is non-null, so a null argument leaves any
        // earlier saved value in place.
        idProduct?.let {
            preferenceService.savePreference("idProduct", it)
        }
        idAccount?.let {
            preferenceService.savePreference("id_account", it)
        }
        identifier?.let {
            preferenceService.savePreference("identifier", it)
        }

        settingsToken?.let {
            preferenceService.savePreference("settings_token", it)
        }
    }

    enum class PasswordTransformationState {
        DEFAULT,
        VISIBLE
    }
}
