/*
 * Drives the login screen by running one use case per public action inside viewModelScope and
 * publishing the outcome through LiveData. Each action first posts LOADING to the parent's shared
 * state, then posts SUCCESS or ERROR from the use case callbacks, together with its result on a
 * dedicated stream. Credential, Evergent, Halo and Microsoft SSO logins all publish to stateLogin;
 * the SSO URL, settings, device registration and library init each use their own stream. Failures
 * also emit an ErrorEvent with an empty title and the error's message. The predicate functions at
 * the end classify a Login by fixed status, code or message strings.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.api.ResponseAttr
import com.galnevex.common.domain.error.ErrorEvent
import com.galnevex.common.domain.login.Login
import com.galnevex.common.domain.login.evergent.EvergentLoginParams
import com.galnevex.common.domain.login.evergent.MediakindLoginParams
import com.galnevex.common.domain.login.microsoft.MicrosoftLoginParams
import com.galnevex.common.domain.settings.SettingsList
import com.galnevex.core.event.postEvent
import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.DoEvergentLoginUseCase
import com.galnevex.core.usecases.DoHaloLoginUseCase
import com.galnevex.core.usecases.GetBookmarkUseCase
import com.galnevex.core.usecases.GetLiveInfoUseCase
import com.galnevex.core.usecases.GetMicrosoftSSOLoginURLUseCase
import com.galnevex.core.usecases.GetSettingsListIdUseCase
import com.galnevex.core.usecases.PostDevicesBranUseCase
import com.galnevex.core.usecases.SaveMicrosoftSSOUseCase
import com.galnevex.network.cloud.DoLoginUseCase
import com.galnevex.network.cloud.domain.LoginFilter
import kotlinx.coroutines.launch

/**
 * getBookmarkUseCase is kept as a property and also handed to the parent, while getLiveInfoUseCase
 * is only passed through to the parent.
 */
class LoginActivityViewModel(
    private val doLoginUseCase: DoLoginUseCase,
    private val doEvergentLoginUseCase: DoEvergentLoginUseCase,
    private val postDevicesBranUseCase: PostDevicesBranUseCase,
    private val getSettingsListIdUseCase: GetSettingsListIdUseCase,
    private val cacheEpgEventsOnInitUseCase: CacheEpgEventsOnInitUseCase,
    private val doHaloLoginUseCase: DoHaloLoginUseCase,
    private val getMicrosoftSSOLoginURLUseCase: GetMicrosoftSSOLoginURLUseCase,
    private val saveMicrosoftSSOUseCase: SaveMicrosoftSSOUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    getLiveInfoUseCase: GetLiveInfoUseCase
) : NavigableToVideoViewModel(getLiveInfoUseCase, getBookmarkUseCase) {


    /**
     * Each private mutable holder is exposed through a read-only LiveData getter, so only this
     * class can write to it; writes use postValue because they happen inside coroutine callbacks.
     */
    private val mutableLoginState = MutableLiveData<Login>()
    val stateLogin: LiveData<Login> get() = mutableLoginState
    private val mutableMicrosoftUrl = MutableLiveData<String>()
    val microsoftUrl: LiveData<String> get() = mutableMicrosoftUrl

    private val mutableSettings = MutableLiveData<SettingsList>()
    val settings: LiveData<SettingsList> get() = mutableSettings

	private val mutableInitState = MutableLiveData<Login>()
	val stateInit: LiveData<Login> get() = mutableInitState
	private val mutableStateDevices = MutableLiveData<String>()
    val stateDevices: LiveData<String> get() = mutableStateDevices

    fun doLogin(username: String, password: String) {
        // postValue only keeps the latest pending value, so a fast use case can replace LOADING
        // before the main thread delivers it, and observers may never see LOADING.
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // A response whose status is not a success one, such as "FAILURE-BOUQUET", still
            // reaches stateLogin but with state ERROR, so the screen can inspect it with the
            // predicates below.
            doLoginUseCase.invoke(
                params = LoginFilter(username, password),
                onSuccess = {
                    mutableState.postValue(if (isLoginResponseWithSuccess(it)) ViewState.SUCCESS else ViewState.ERROR)
                    mutableLoginState.postValue(it)
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

	fun doMicrosoftLoginWithWebView(params: MicrosoftLoginParams) {
		mutableState.postValue(ViewState.LOADING)
		viewModelScope.launch {
			// On success the URL is published on microsoftUrl, not stateLogin; the SSO login is
			// finished later through saveMicrosoftSSOInfo.
			getMicrosoftSSOLoginURLUseCase.invoke(
				params = params,
				onSuccess = {
					mutableState.postValue(ViewState.SUCCESS)
					mutableMicrosoftUrl.postValue(it)
				},
				onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
					mutableState.postValue(ViewState.ERROR)
				},
			)
		}
	}

	fun saveMicrosoftSSOInfo(params: MicrosoftLoginParams) {
		mutableState.postValue(ViewState.LOADING)
		viewModelScope.launch {
			saveMicrosoftSSOUseCase(params)
			// The posted Login is built locally with status "SUCCESS", so
			// isLoginResponseWithSuccess returns true for it; this only happens after
			// saveMicrosoftSSOUseCase returns without throwing.
			mutableLoginState.postValue(Login(ResponseAttr(msg = "SUCCESSFUL LOGIN", status = "SUCCESS"), null, null))
		}
	}

    fun doLoginWithWebView(status: String, params: EvergentLoginParams) {
        // Only the status string "1" starts the Evergent login; any other value returns at once
        // and posts nothing, not even LOADING.
        if (status == "1") {
            mutableState.postValue(ViewState.LOADING)
            viewModelScope.launch {
                doEvergentLoginUseCase.invoke(
                    params = params,
                    onSuccess = {
                        mutableState.postValue(if (isLoginResponseWithSuccess(it)) ViewState.SUCCESS else ViewState.ERROR)
                        mutableLoginState.postValue(it)
                    },
                    onError = {
                        mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                        mutableState.postValue(ViewState.ERROR)
                    }
                )
            }
        }
    }

    fun doLoginWithHalo(params: MediakindLoginParams) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            doHaloLoginUseCase.invoke(
                params = params,
                onSuccess = {
                    mutableState.postValue(if (isLoginResponseWithSuccess(it)) ViewState.SUCCESS else ViewState.ERROR)
                    mutableLoginState.postValue(it)
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

	fun postDevicesBran() {
		mutableState.postValue(ViewState.LOADING)
		viewModelScope.launch {
			// The use case result is published as its toString() text, so observers of
			// stateDevices receive a String rather than the original object.
			postDevicesBranUseCase.invoke(
				params = Unit,
				onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableStateDevices.postValue(it.toString())
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
		}
	}

    fun getSettingsList() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getSettingsListIdUseCase.invoke(
                params = Unit,
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableSettings.postValue(it)
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    /**
     * When a Login is passed in, it is forwarded unchanged once EPG caching succeeds. Otherwise
     * the use case result becomes the first argument of a new Login with both other fields null.
     * On error, the passed response is dropped.
     */
    fun initLibrary(response: Login? = null) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            cacheEpgEventsOnInitUseCase.invoke(
                params = Unit,
                onSuccess = {
                    mutableState.postValue(ViewState.SUCCESS)
                    mutableInitState.postValue(response ?: Login(it, null, null))
                },
                onError = {
                    mutableErrorEvent.postEvent(ErrorEvent("", it.message))
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

	/**
	 * Example: status "SUCCESS-TOKEN" gives true, while "FAILURE" or "SUCCESS " with a trailing
	 * space gives false, because the comparison is exact.
	 */
	fun isLoginResponseWithSuccess(response: Login) =
		response.response.status == "SUCCESS" || response.response.status == "SUCCESS-TOKEN"

	fun isLoginResponseWithErrorBouquet(response: Login) =
		response.response.status == "FAILURE-BOUQUET"

	fun isLoginResponseWithErrorHouseholdDisabled(response: Login) =
		response.response.status == "FAILURE-HOUSEHOLD-DISABLED"

	fun isLoginResponseWithErrorHouseholdInactive(response: Login) =
		response.response.status == "FAILURE-HOUSEHOLD-INACTIVE"

	/**
	 * This check and isLoginInvalidCredentials split every "FAILURE" status by httpStatusCode, so
	 * exactly one of the two is true. A code of "601LimitDevice" selects this one.
	 */
	fun isMaxTerminalsPerHouseHold(response: Login) =
		response.response.status == "FAILURE" && response.response.httpStatusCode == "601LimitDevice"

	/**
	 * Any other code, including null, counts as invalid credentials, because null never equals the
	 * string.
	 */
	fun isLoginInvalidCredentials(response: Login) =
		response.response.status == "FAILURE" && response.response.httpStatusCode != "601LimitDevice"

	/**
	 * This check looks only at msg and ignores status, so it can be true together with any of the
	 * status-based checks above; the whole message must match exactly.
	 */
	fun isHouseHoldSuspended(response: Login) =
		response.response.msg == "AU_210: This household is suspended, you need to activate your account."

}
