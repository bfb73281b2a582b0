/*
 * Offers device listing, device deletion and library initialisation to the UI through LiveData.
 * Each action runs in viewModelScope through a use case that takes a success callback and an error
 * callback. Every public action first posts LOADING to mutableState, then SUCCESS or ERROR from a
 * callback. Results go out on separate streams: the device list on devices, the deleted device's
 * identifier on postDevices, and a Unit signal on stateInit.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.device.DeviceItem
import com.galnevex.core.usecases.CacheEpgEventsOnInitUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.core.usecases.PostDeviceUseCase
import kotlinx.coroutines.launch

class RemoveDevicesActivityViewModel(
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deleteDeviceUseCase: DeleteDevicesUseCase,
    private val postDevicesUseCase: PostDeviceUseCase,
    private val cacheEpgEventsOnInitUseCase: CacheEpgEventsOnInitUseCase
) : ViewModalBase() {

    /**
     * Carries no data; a Unit value is posted only after library initialisation succeeds.
     */
    private val mutableInitState = MutableLiveData<Unit>()
    val stateInit: LiveData<Unit>
        get() = mutableInitState

    private val mutableDevices = MutableLiveData<List<DeviceItem>>()
    val devices: LiveData<List<DeviceItem>>
        get() = mutableDevices

    /**
     * Holds the identifier that was passed to delDevice, posted only when the delete succeeds.
     */
    private val mutablePostDevices = MutableLiveData<String>()
    val postDevices: LiveData<String>
        get() = mutablePostDevices

    // Renamed on the JVM so it does not clash with the getter of `devices`
    @JvmName("getDevices_2")
    fun getDevices() {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            getDevicesUseCase.invoke(
                true,
                { response ->
                    mutableState.postValue(ViewState.SUCCESS)
                    // Replaces the whole list with the response's devices, with no merge into
                    // earlier values.
                    mutableDevices.postValue(response.devices)
                },
                {
                    mutableState.postValue(ViewState.ERROR)
                },
            )
        }
    }

    fun delDevice(device: String) {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            deleteDeviceUseCase.invoke(
                device,
                { response ->
                    if (response.isSuccess()) {
                        mutableState.postValue(ViewState.SUCCESS)
                        mutablePostDevices.postValue(device)
                    } else {
                        mutableState.postValue(ViewState.ERROR)
                    }
                },
                {
                    // The error callback ends in ERROR, the same as an unsuccessful response.
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    private fun postDeviceBran() {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            postDevicesUseCase.invoke(
                Unit,
                {
                    mutableState.postValue(ViewState.SUCCESS)
                },
                {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }

    fun initLibrary() {
        mutableState.postValue(ViewState.LOADING)

        viewModelScope.launch {
            cacheEpgEventsOnInitUseCase.invoke(
                Unit,
                {
                    mutableState.postValue(ViewState.SUCCESS)
                    // Posted only from the success callback, so stateInit observers never fire
                    // after a failed initialisation.
                    mutableInitState.postValue(Unit)
                },
                {
                    mutableState.postValue(ViewState.ERROR)
                }
            )
        }
    }
}
