/*
 * protect switches a recording between being kept forever and being removable when space is
 * needed, and deleteRecording removes it; both set the state to LOADING, then SUCCESS or ERROR.
 * Results are posted as the item itself: on assetRecording after a protection change, and on
 * deletedRecording only when the service confirms the deletion. The use cases come from Koin's
 * inject and are resolved lazily on first use.
 */
package com.galnevex.core.viewmodels.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.channel.AssetRecording
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.core.usecases.DeleteRecordUseCase
import com.galnevex.core.usecases.EditRecordUseCase
import com.galnevex.core.viewmodels.ViewModalBase
import com.galnevex.core.viewmodels.ViewState
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One recording row's actions: protecting it (kept until deleted by hand) and deleting it. Built
 * by its holder, so it takes its use cases from Koin itself.
 */
class RecordingEventViewModel : ViewModalBase(), KoinComponent {

    private val editRecordUseCase: EditRecordUseCase by inject()
    private val deleteRecordUseCase: DeleteRecordUseCase by inject()

    private val mutableAssetRecording = MutableLiveData<IAsset?>()
    val assetRecording: LiveData<IAsset?> get() = mutableAssetRecording

    private val mutableDeletedRecording = MutableLiveData<IAsset?>()
    val deletedRecording: LiveData<IAsset?> get() = mutableDeletedRecording

    fun protect(item: AssetRecording) {
        // The new value is the opposite of the current flag: a protected item is unprotected and
        // its keep-until becomes SpaceNeeded.
        val protect = !item.protected
        val keepUntil = if (protect) KEEP_FOREVER else KEEP_SPACE_NEEDED
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Only the third slot of the edit parameters, the keep-until value, is set; the first
            // two stay null.
            editRecordUseCase(EditRecordUseCase.Params(item.id, item.contentId, arrayOf(null, null, keepUntil)), {
                mutableState.postValue(ViewState.SUCCESS)
                // The item is changed in place only after success, so a failed edit leaves its
                // flag unchanged.
                item.protected = protect
                mutableAssetRecording.postValue(item)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    fun deleteRecording(item: AssetRecording) {
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            deleteRecordUseCase(DeleteRecordUseCase.Params(item.id, item.contentId), { deleted ->
                mutableState.postValue(ViewState.SUCCESS)
                if (deleted) mutableDeletedRecording.postValue(item)
            }, {
                mutableState.postValue(ViewState.ERROR(it))
            })
        }
    }

    private companion object {
        const val KEEP_FOREVER = "Forever"
        const val KEEP_SPACE_NEEDED = "SpaceNeeded"
    }
}
