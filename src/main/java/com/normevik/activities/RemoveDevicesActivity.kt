/*
 * Shows the device list from RemoveDevicesActivityViewModel and lets the user delete devices one
 * at a time. onResume sets the state to IDLE, and the state observer then calls getDevices; the
 * devices LiveData fills the adapter. Confirming a delete calls delDevice, and the emitted
 * postDevices id takes that row out of the adapter's list. When the count falls below the stored
 * device limit, initLibrary runs, and stateInit chooses between the profile selector and the main
 * screen. Going back clears the token and opens login.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normevik.R
import com.normevik.adapters.DevicesAdapter
import com.normevik.databinding.ActivityRemoveDevicesBinding
import com.normevik.dialogs.SimpleMessageDialog
import com.galnevex.common.domain.device.DeviceItem
import com.galnevex.core.viewmodels.RemoveDevicesActivityViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoveDevicesActivity : ActivityBase<ActivityRemoveDevicesBinding>() {
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: DevicesAdapter
    private val viewModel by viewModel<RemoveDevicesActivityViewModel>()

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, RemoveDevicesActivity::class.java)
        }
    }

    override fun getResourceLayout() = R.layout.activity_remove_devices

    override fun initializeView() {
        configureRecycler()
        showViewDefaultToolbar(R.string.DEVICES)

        // The toolbar back button does the same as onBackPressed: it clears the token and then
        // goes to login.
        binding.backButtonLayout.backButtonToolbar.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                removeToken()
                navigator.goToLogin(null)
            }
        }

        // A missing extra becomes an empty string, so no error message is shown.
        val codeError = (intent.extras?.getString("codeError") ?: "")
        if (codeError.isNotEmpty())
            showErrorMessage(errorHelperProvider.getError(codeError, ""))

        // Warn about the device limit when the client provides a custom message
        if (clientProvider.hasCustomDeviceWarningMessage())
        {
            showMaxDevicesDialog()
        }
    }

    override fun subscribe() {
        viewModel.state.observe(this) { state ->
            when (state) {
                ViewState.IDLE -> {
                    viewModel.getDevices()
                }
                is ViewState.ERROR -> {
                    showErrorMessage(R.string.process_error)
                }
                is ViewState.LOADING -> {
                    showLoading()
                }
                else -> {}
            }

            // Every state except LOADING hides the loader, including IDLE and any unmatched state.
            if (state !is ViewState.LOADING)
                hideLoading()
        }

        viewModel.devices.observe(this) { data ->
            viewAdapter.setItems(data.toMutableList())
        }

        viewModel.stateInit.observe(this) {
            // Both client checks must pass to reach the profile selector, and the
            // MAX_DEVICES_REACHED flag is cleared first; otherwise the user goes straight to main.
            if (clientProvider.hasDeviceCountCheck() && clientProvider.hasProfile()) {
                preferenceService.removePreference("MAX_DEVICES_REACHED")
                navigateToProfileSelector()
            } else {
                navigator.goToMain()
            }
        }

        // viewAdapter is lateinit and used here, so configureRecycler must have run before this or
        // the devices observer fires.
        viewModel.postDevices.observe(this) {
            val items = viewAdapter.getItems()
            items.removeIf { item -> item.id == it }
            // A missing or non-numeric preference gives null, and then nothing further happens.
            val maxDevicesLimit = preferenceService.getPreference("MAX_DEVICES_LIMIT")?.toIntOrNull()
            if(maxDevicesLimit != null){
                val maxDevicesLimitCheckApi = maxDevicesLimit
                // Example: with a limit of 3 and 2 rows left, 3 > 2, so initLibrary runs; with 3
                // rows left it does not.
                if(maxDevicesLimitCheckApi > viewAdapter.itemCount){
                    viewModel.initLibrary()
                }
            }
        }
    }

    override fun loadTexts() {}

    override fun bindViewModel() {}

    private fun configureRecycler() {
        viewManager = LinearLayoutManager(this)
        // Row taps open the delete confirmation, and the default-removal callback does nothing.
        viewAdapter = DevicesAdapter(
                deviceClickListener = { showRemoveDeviceDialog(it) },
                configurationService = preferenceService,
                removeDefaultCallback = { _, _ -> }
        )

        with(binding.layoutDevices) {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    private fun navigateToProfileSelector() {
        navigator.goToProfileSelector("", false, true)
    }

    /**
     * Setting IDLE before super.onResume makes each return to this screen reload devices through
     * the state observer.
     */
    override fun onResume() {
        viewModel.refreshState(ViewState.IDLE)
        super.onResume()
    }

    private fun showRemoveDeviceDialog(device: DeviceItem) {        
        val removeDeviceDialog =
                SimpleMessageDialog.createInstance(
                        title = getString(R.string.dialog_delete_device_title, device.name),
                        subTitle = getText(R.string.dialog_delete_device_description),
                        cancelText = getString(R.string.dialog_delete_device_cancel_btn_text).uppercase(),
                        okText = getString(R.string.dialog_delete_device_confirm_btn_text).uppercase(),
                        buttonsStyle = SimpleMessageDialog.DialogButtonsStyle.TRANSPARENT_STYLE,
                        iconStyle = SimpleMessageDialog.DialogButtonsStyle.ALERT_STYLE,
                        listener = { viewModel.delDevice(device.id) },
                        showCloseButton = true)
        removeDeviceDialog.show(supportFragmentManager, "SimpleMessageDialogTag")
    }

    /**
     * Only the confirm button has a listener; it goes through onBackPressed, so confirming clears
     * the token and opens login.
     */
    private fun showMaxDevicesDialog() {
        val removeDeviceDialog = SimpleMessageDialog.createInstance(
            title = getString(R.string.max_device_warning),
            subTitle = getString(R.string.remove_device_dialog_description),
            cancelText = getString(R.string.manage_devices).uppercase(),
            okText = getString(R.string.cancel_and_logout).uppercase(),
            listener = { onBackPressed() },
            showCloseButton = true)

        removeDeviceDialog.show(supportFragmentManager, "SimpleMessageDialogTag")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        removeToken()
        navigator.goToLogin(null)
    }

    private fun removeToken() {
        preferenceService.removeTokenData()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideViewDefaultToolbar()
    }
}
