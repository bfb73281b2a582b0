/*
 * Shows a title, a description and a list of actions from the given adapter inside a
 * BaseDialogFragment window. Because dismissOnTouchOutside is true, the base class sizes the
 * window to its content and cancels the dialog on an outside touch.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import com.normevik.StylesUtils
import com.normevik.databinding.DialogListActionBinding
import com.normevik.platform.BaseActionViewHolder
import com.normevik.platform.BaseRecyclerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dialog that holds a recycler view with actions, use it whenever you want
 * to show a list of actions to user
 */
class ListActionDialog<Type>(
    val title: CharSequence,
    val description: CharSequence,
    private val adapter: BaseRecyclerAdapter<Type, BaseActionViewHolder<Type>>
) : BaseDialogFragment<DialogListActionBinding>(DialogListActionBinding::inflate),
    KoinComponent {

    companion object {
        const val TAG = "ListActionDialog"
    }

    private val styles: StylesUtils by inject()

    override val dismissOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Inside binding.apply, title and description refer to the binding's views, so
            // this@ListActionDialog is needed to reach the constructor values.
            title.text = this@ListActionDialog.title
            description.text = this@ListActionDialog.description
            actionsRecycler.adapter = adapter
            styles.applyBackgroundDialog(container, titleLayout, title)
        }
    }
}
