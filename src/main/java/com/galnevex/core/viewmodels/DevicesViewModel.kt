/*
 * Drives a device-management screen where each public action posts LOADING, runs a use case in
 * viewModelScope and reports back through LiveData. Any use-case failure posts ERROR to the shared
 * mutableState, which comes from ViewModalBase. Renaming and bulk deletion both finish by calling
 * getDevices, so the refreshed list arrives through devices. deleteAllDevices works from whatever
 * list was last loaded, so the list should be fetched first.
 */
package com.galnevex.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.api.BaseResponseApi
import com.galnevex.common.domain.device.DeviceItem
import com.galnevex.common.domain.device.DeviceResponse
import com.galnevex.common.domain.device.UpdateNameDeviceParams
import com.galnevex.common.domain.terminal.UnregisterTerminal
import com.galnevex.core.usecases.DeleteAllDevicesUseCase
import com.galnevex.core.usecases.DeleteDevicesUseCase
import com.galnevex.core.usecases.DoLogoutUseCase
import com.galnevex.core.usecases.GetDevicesUseCase
import com.galnevex.core.usecases.UpdateNameDeviceUseCase
import kotlinx.coroutines.launch

class DevicesViewModel(
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deleteDeviceUseCase: DeleteDevicesUseCase,
    private val updateNameDeviceUseCase: UpdateNameDeviceUseCase,
    private  val deleteAllDevicesUseCase: DeleteAllDevicesUseCase,
    private val preferenceService: PreferenceService,
    private val doLogoutUseCase: DoLogoutUseCase

) : ViewModalBase() {

    /**
     * Holds the list last delivered by getDevices, and deleteAllDevices reads it to choose which
     * ids to send.
     */
    private val mutableDevices = MutableLiveData<List<DeviceItem>>()
    private val mutableDeletedDevice = MutableLiveData<Boolean>()

    val devices: LiveData<List<DeviceItem>>
        get() = mutableDevices

    val deletedDevice: LiveData<Boolean>
        get() = mutableDeletedDevice

    fun delDevice(device: String){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Success only sets deletedDevice to true, and the list is not reloaded here.
            deleteDeviceUseCase(
                device,
                { _: UnregisterTerminal -> mutableDeletedDevice.postValue(true) },
                { _: Throwable -> mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    fun updateName(device: String, newName: String, token: String){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // On success the list is reloaded through getDevices, which posts LOADING again.
            updateNameDeviceUseCase(
                UpdateNameDeviceParams(device, newName, token),
                { _: BaseResponseApi -> getDevices() },
                { _: Throwable -> mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    fun getDevices(){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            getDevicesUseCase(
                true,
                { response: DeviceResponse -> mutableDevices.postValue(response.devices) },
                { _: Throwable -> mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    // Deletes every known device except the one currently in use
    fun deleteAllDevices(){
        mutableState.postValue(ViewState.LOADING)
        viewModelScope.launch {
            // Uses the list as last loaded, and if nothing was loaded yet the value is null and an
            // empty list is passed on. For devices A, B and C with C current, the ids of A and B
            // are sent.
            val devicesForErasing = mutableDevices.value?.filter { !checkCurrentDevice(it) }?.map {
                it.id
            } ?: emptyList()
            deleteAllDevicesUseCase(
                devicesForErasing,
                { _: BaseResponseApi -> getDevices() },
                { _: Throwable -> mutableState.postValue(ViewState.ERROR) }
            )
        }
    }

    /**
     * Compares ignoring case against the id stored under the current_device preference, which is
     * read again for every device checked.
     */
    private fun checkCurrentDevice(device: DeviceItem) : Boolean{
        val currentDeviceId = preferenceService.getPreference(
            "current_device",
            ""
        )
        return device.id.equals(currentDeviceId, true)
    }

    fun logout(){
        viewModelScope.launch {
            // Unlike the other actions, this posts no LOADING first, and on success it posts
            // LOG_OUT instead of a data value.
            doLogoutUseCase.invoke(
                Unit,
                { _ -> mutableState.postValue(ViewState.LOG_OUT) },
                { _ -> mutableState.postValue(ViewState.ERROR) }
            )
        }

    }
}
