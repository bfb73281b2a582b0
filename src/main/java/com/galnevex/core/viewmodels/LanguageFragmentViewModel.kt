/*
 * Loads the language settings through a use case with no parameters and publishes them. It also
 * holds the language the user picked and sends a new language to the service. Both requests post
 * LOADING, then SUCCESS or ERROR, on the shared state.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.settings.Settings
import com.galnevex.core.usecases.GetLanguagesUseCase
import com.galnevex.core.usecases.SetLanguageUseCase
import kotlinx.coroutines.launch

/**
 * The language screen: the languages the CMS offers, and the switch to the one chosen.
 */
class LanguageFragmentViewModel(
    private val getLanguagesUseCase: GetLanguagesUseCase,
    private val setLanguageUseCase: SetLanguageUseCase
) : ViewModalBase() {

    private val mutableLanguages = MutableLiveData<Settings?>()
    val languages: LiveData<Settings?> get() = mutableLanguages

    private val mutableLanguageSelected = MutableLiveData<String?>()
    val languageSelected: LiveData<String?> get() = mutableLanguageSelected

    fun getLanguages() {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getLanguagesUseCase(Unit, {
                mutableState.postValue(ViewState.SUCCESS)
                mutableLanguages.postValue(it)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun setLanguageSelected(language: String) {
        // Only records the choice on this view model; nothing is sent until refresh is called.
        mutableLanguageSelected.postValue(language)
    }

    /** Tells the service the new language and drops the rails cached in the old one. */
    fun refresh(language: String) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Success publishes only SUCCESS; languages is not reloaded, so it keeps its earlier
            // value.
            setLanguageUseCase(language, {
                mutableState.postValue(ViewState.SUCCESS)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }
}
