/*
 * Lists the account's devices and deletes them one at a time or all at once through
 * DevicesViewModel. The list is requested on every onResume, including on return from the device
 * detail, and again each time deletedDevice reports true. Each new list replaces the adapter's
 * rows. The state observer drives the loading indicator and shows the error message.
 */
package com.normevik.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.R
import com.normevik.adapters.DevicesAdapter
import com.normevik.databinding.FragmentDevicesBinding
import com.galnevex.common.domain.PreferenceService
import com.galnevex.core.viewmodels.DevicesViewModel
import com.galnevex.core.viewmodels.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's devices. A tap opens the device's detail; removing one deletes it and reloads the
 * list, as removing all the others does.
 */
class DevicesFragment : FragmentBase<FragmentDevicesBinding>() {

    private val viewModel: DevicesViewModel by viewModel()
    private val preferences: PreferenceService by inject()

    /**
     * Created on first use, when bindViewModel attaches it. A tapped device is passed to the
     * detail screen under DevicesDetailFragment.DEVICE; removing a device deletes it by id.
     */
    private val devicesAdapter by lazy {
        DevicesAdapter(
            deviceClickListener = { device ->
                findNavController().navigate(
                    R.id.action_to_device_detail,
                    bundleOf(DevicesDetailFragment.DEVICE to device)
                )
            },
            configurationService = preferences,
            removeDefaultCallback = { device, _ -> viewModel.delDevice(device.id) }
        )
    }

    override fun getResourceLayout(): Int = R.layout.fragment_devices

    override fun bindViewModel() {
        binding.sectionTitle.setText(R.string.manage_devices)
        binding.sectionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionsRecycler.adapter = devicesAdapter
        binding.removeAllDevices.setOnClickListener { viewModel.deleteAllDevices() }
    }

    override fun subscribe() {
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is ViewState.LOADING) showLoading() else hideLoading()
            if (it is ViewState.ERROR) showErrorMessage(R.string.process_error)
        }
        viewModel.devices.observe(viewLifecycleOwner) { devices ->
            hideLoading()
            devicesAdapter.setItems(devices.toMutableList())
        }
        viewModel.deletedDevice.observe(viewLifecycleOwner) { deleted ->
            if (deleted) viewModel.getDevices()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getDevices()
    }
}
