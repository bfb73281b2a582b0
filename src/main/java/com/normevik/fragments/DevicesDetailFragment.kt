package com.normevik.fragments

import androidx.navigation.fragment.findNavController
import com.normevik.R
import com.normevik.databinding.HolderDeviceDetailedBinding
import com.galnevex.common.domain.device.DeviceItem
import com.galnevex.core.viewmodels.DevicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One device of the account (given under DEVICE): its name, and the action that removes it from
 * the account, after which the screen closes.
 */
class DevicesDetailFragment : FragmentBase<HolderDeviceDetailedBinding>() {

    private val viewModel: DevicesViewModel by viewModel()

    private val device: DeviceItem by lazy {
        arguments?.getSerializable(DEVICE) as? DeviceItem ?: DeviceItem()
    }

    override fun getResourceLayout(): Int = R.layout.holder_device_detailed

    override fun bindViewModel() {
        binding.deviceTitle.text = device.name.ifEmpty { device.id }
        binding.deviceAction.setText(R.string.delete)
        binding.deviceAction.setOnClickListener { viewModel.delDevice(device.id) }
    }

    override fun subscribe() {
        viewModel.deletedDevice.observe(viewLifecycleOwner) { deleted ->
            if (deleted) findNavController().popBackStack()
        }
    }

    companion object {
        const val DEVICE = "device"
    }
}
