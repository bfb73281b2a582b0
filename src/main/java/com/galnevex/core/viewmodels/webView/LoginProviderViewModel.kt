/*
 * Drives the provider login screen. loadUrl fetches the register page url through
 * GetRegisterUrlUseCase and publishes it in url, and loginFromToken passes the token the page
 * returns to SetLoginCookieUseCase and publishes the result in cookie. Both run in viewModelScope
 * and move the mutableState shared from ViewModalBase through LOADING to SUCCESS or ERROR; setUrl
 * lets the screen supply a url directly instead.
 */
package com.galnevex.core.viewmodels.webView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.core.usecases.SetLoginCookieUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * Login through the provider's web page: publishes the page url, then whether the token that the
 * page hands back was stored as the login.
 */
class LoginProviderViewModel(
    private val getRegisterUrlUseCase: GetRegisterUrlUseCase,
    private val setLoginCookieUseCase: SetLoginCookieUseCase
) : ViewModalBase() {

    private val mutableUrl = MutableLiveData<String>()
    val url: LiveData<String> get() = mutableUrl

    /**
     * Holds no value until the first login attempt ends, then holds the use case's result, or
     * false when it fails.
     */
    private val mutableCookie = MutableLiveData<Boolean?>()
    val cookie: LiveData<Boolean?> get() = mutableCookie

    fun setUrl(value: String) {
        mutableUrl.postValue(value)
    }

    fun loadUrl() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getRegisterUrlUseCase.invoke(Unit,
                {
                    mutableUrl.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                { mutableState.postValue(ViewState.ERROR) })
        }
    }

    fun loginFromToken(token: String?) {
        // A null or empty token returns before LOADING is posted, so state and cookie keep
        // whatever they held before.
        if (token.isNullOrEmpty()) return
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            setLoginCookieUseCase.invoke(token,
                {
                    mutableCookie.postValue(it)
                    mutableState.postValue(ViewState.SUCCESS)
                },
                {
                    mutableCookie.postValue(false)
                    mutableState.postValue(ViewState.ERROR)
                })
        }
    }
}
