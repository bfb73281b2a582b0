/*
 * Fills a list with the live view model's jump filters, and on a tap passes the chosen filter to
 * that view model and closes. The view model comes from Koin's sharedViewModel, so it is the
 * activity's instance, not one owned by this dialog. onViewCreated first observes jumpFilters with
 * the view's lifecycle and then asks for a load; each emitted list replaces the adapter's items.
 * JumpHolder is an inner class so that its click can reach the view model and dismiss.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.normevik.databinding.DialogJumpFilterLayoutBinding
import com.normevik.databinding.HolderEpgJumpFilterBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.JumpFilter
import com.galnevex.core.viewmodels.LiveFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lists the guide's jump filters; choosing one asks the shared live view model to jump to it and
 * closes the dialog.
 */
class JumpFilterDialog :
    BaseDialogFragment<DialogJumpFilterLayoutBinding>(DialogJumpFilterLayoutBinding::inflate) {

    private val liveFragmentViewModel: LiveFragmentViewModel by sharedViewModel()

    override val dismissOnTouchOutside: Boolean = true

    private val jumpAdapter = object : BaseRecyclerAdapter<JumpFilter, JumpHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JumpHolder =
            JumpHolder(HolderEpgJumpFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.jumpFilters.layoutManager = LinearLayoutManager(requireContext())
        binding.jumpFilters.adapter = jumpAdapter
        // Each emitted list is copied into a new mutable list before it reaches the adapter.
        liveFragmentViewModel.jumpFilters.observe(viewLifecycleOwner) { jumpAdapter.setItems(it.toMutableList()) }
        liveFragmentViewModel.loadJumpFilters()
    }

    private inner class JumpHolder(private val binding: HolderEpgJumpFilterBinding) : BaseViewHolder<JumpFilter>(binding.root) {
        override fun bind(item: JumpFilter) {
            binding.jumpTitle.text = item.title
            binding.root.setOnClickListener {
                // The jump request is sent before dismiss, while the dialog is still attached.
                liveFragmentViewModel.jumpToChannel(item)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(): JumpFilterDialog = JumpFilterDialog()
    }
}
