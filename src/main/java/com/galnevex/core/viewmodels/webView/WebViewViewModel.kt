/*
 * Gives the web view its url, either pushed by the screen through setUrl or fetched by loadUrl
 * from GetRegisterUrlUseCase; loadUrl posts LOADING, then SUCCESS with the url, or an ERROR state
 * built from the failure the use case reports.
 */
package com.galnevex.core.viewmodels.webView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.core.usecases.GetRegisterUrlUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch

/**
 * Web view screen: the page it was given, or the register page when it was given none.
 */
class WebViewViewModel(
    private val getRegisterUrlUseCase: GetRegisterUrlUseCase
) : ViewModalBase() {

    private val mutableUrl = MutableLiveData<String>()
    val url: LiveData<String> get() = mutableUrl

    /**
     * postValue lets callers on any thread set the url; if several values are posted before the
     * main thread runs, observers get only the last.
     */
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
                { mutableState.postValue(ViewState.ERROR(it)) })
        }
    }
}
