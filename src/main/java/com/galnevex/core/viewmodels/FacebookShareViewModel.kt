/*
 * Turns the first stored configuration into a Facebook sharing state. On construction it reads the
 * configurations on the IO dispatcher. It then posts either Available, carrying the parsed share
 * URL, or Disabled. Observers read that state through shareConfig.
 */
package com.galnevex.core.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevex.network.db.datasource.ConfigurationInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FacebookShareViewModel(private val configuration: ConfigurationInterface) :
    ViewModel() {


    private val mutableShareConfig = MutableLiveData<FacebookSharing>()
    val shareConfig: LiveData<FacebookSharing> = mutableShareConfig

    init {
        invalidate()
    }

    private fun invalidate() {
        viewModelScope.launch(Dispatchers.IO) {
            // No stored configuration at all also yields Disabled, so observers always get a
            // value.
            val config = configuration.configurations.firstOrNull()
            if (config == null) {
                mutableShareConfig.postValue(FacebookSharing.Disabled)
                return@launch
            }
            val meta = config.metaSdk
            val shareUrl = config.shareUrl
            // Sharing needs both checks to pass. A null metaSdk, a false flag, or a null or empty
            // URL each leads to Disabled.
            if (meta?.enabled == true && !shareUrl.isNullOrEmpty()) {
                Uri.parse(shareUrl).also { uri ->
                    mutableShareConfig.postValue(FacebookSharing.Available(uri))
                }
            } else {
                mutableShareConfig.postValue(FacebookSharing.Disabled)
            }
        }
    }
}
