/*
 * The texts and the close-button flag travel in the arguments, while createInstance sets the click
 * callbacks and both styles directly on fields; onViewCreated reads both to fill the views. The
 * two shorter overloads only rearrange their parameters into the full one. The last overload
 * passes no message and puts its text in the subtitle instead. Styling runs in a fixed order: the
 * style helpers, then the client-specific backgrounds, then an optional text colour, so each later
 * step overrides the earlier ones.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.DialogSimpleMessageBinding
import com.galnevex.common.domain.ClientConfigurationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A title, a message and up to two buttons. Create only through createInstance: the callbacks are
 * set there and are not kept in the arguments. Each button runs its callback, then closes.
 */
class SimpleMessageDialog : BaseDialogFragment<DialogSimpleMessageBinding>(DialogSimpleMessageBinding::inflate),
    KoinComponent {

    enum class DialogButtonsStyle { DEFAULT_STYLE, TRANSPARENT_STYLE, ALERT_STYLE }

    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    private val styles: StylesUtils by inject()
    /**
     * The defaults do nothing, so a button that has text but no callback still just closes the
     * dialog.
     */
    private var positiveClick: () -> Unit = {}
    private var negativeClick: () -> Unit = {}
    private var buttonsStyle = DialogButtonsStyle.DEFAULT_STYLE
    /**
     * Only ALERT_STYLE shows the icon; null or any other value hides it.
     */
    private var iconStyle: DialogButtonsStyle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.run {
            title.text = args.getCharSequence(TITLE)
            // Without a subtitle, the view keeps the visibility it has in the layout.
            args.getCharSequence(SUBTITLE)?.let {
                subtitle.text = it
                subtitle.visibility = View.VISIBLE
            }
            message.text = args.getCharSequence(MESSAGE)
            // The two buttons are independent: a null text hides that button, so zero, one or two
            // buttons may show.
            setButton(negativeButton, args.getString(NEGATIVE), negativeClick)
            setButton(positiveButton, args.getString(POSITIVE), positiveClick)
            // Hidden unless includeCloseButton was true; when shown, it only dismisses.
            closeButton.visibility = if (args.getBoolean(CLOSE)) View.VISIBLE else View.GONE
            closeButton.setOnClickListener { dismiss() }
            icon.visibility = if (iconStyle == DialogButtonsStyle.ALERT_STYLE) View.VISIBLE else View.GONE
            when (buttonsStyle) {
                DialogButtonsStyle.ALERT_STYLE -> styles.applyAlertButtonStyle(positiveButton)
                DialogButtonsStyle.TRANSPARENT_STYLE -> styles.applyButtonTransparentStyle(positiveButton)
                DialogButtonsStyle.DEFAULT_STYLE -> styles.applyButtonStyle(positiveButton)
            }
            // The negative button is always transparent; buttonsStyle affects only the positive
            // one.
            styles.applyButtonTransparentStyle(negativeButton)
            if (clientConfigurationProvider.hasCustomSimpleMessageDialog()) {
                // Set after the style helpers, so these backgrounds replace whatever the helpers
                // applied.
                negativeButton.setBackgroundResource(R.drawable.white_overlay_rounded)
                positiveButton.setBackgroundResource(R.drawable.color_accent_rounded)
            }
            // 0 marks "no colour given"; any other value is a colour resource id.
            val textColor = args.getInt(TEXT_COLOR)
            if (textColor != 0) {
                positiveButton.setTextColor(root.context.getColor(textColor))
                negativeButton.setTextColor(root.context.getColor(textColor))
            }
        }
    }

    /**
     * A button given text must be an android.widget.Button, or the cast throws. Its callback runs
     * before dismiss.
     */
    private fun setButton(button: View, text: String?, onClick: () -> Unit) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        (button as android.widget.Button).text = text
        button.setOnClickListener {
            onClick()
            dismiss()
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"
        private const val MESSAGE = "message"
        private const val NEGATIVE = "negative"
        private const val POSITIVE = "positive"
        private const val CLOSE = "close"
        private const val TEXT_COLOR = "text_color"

        fun createInstance(
            title: String,
            messageContent: CharSequence?,
            subTitle: CharSequence? = null,
            negativeButton: String? = null,
            positiveButton: String? = null,
            positiveButtonClick: () -> Unit = {},
            negativeButtonClick: () -> Unit = {},
            includeCloseButton: Boolean = false,
            iconStyle: DialogButtonsStyle? = null,
            buttonsStyle: DialogButtonsStyle = DialogButtonsStyle.DEFAULT_STYLE,
            buttonsTextColor: Int? = null
        ): SimpleMessageDialog = SimpleMessageDialog().apply {
            positiveClick = positiveButtonClick
            negativeClick = negativeButtonClick
            this.iconStyle = iconStyle
            this.buttonsStyle = buttonsStyle
            arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(SUBTITLE, subTitle)
                putCharSequence(MESSAGE, messageContent)
                putString(NEGATIVE, negativeButton)
                putString(POSITIVE, positiveButton)
                putBoolean(CLOSE, includeCloseButton)
                // A null colour is stored as 0, which onViewCreated reads as no colour.
                putInt(TEXT_COLOR, buttonsTextColor ?: 0)
            }
        }

        /**
         * positiveButtonText and negativeButtonText default to positiveButton and negativeButton,
         * so either name works. There is no subtitle, and the negative button only closes.
         */
        fun createInstance(
            title: String,
            message: CharSequence,
            negativeButton: String? = null,
            positiveButton: String? = null,
            onPositiveClick: () -> Unit,
            positiveButtonText: String? = positiveButton,
            negativeButtonText: String? = negativeButton
        ): SimpleMessageDialog = createInstance(
            title, message, null, negativeButtonText, positiveButtonText, positiveButtonClick = onPositiveClick
        )

        /**
         * okText runs listener; cancelText only closes.
         */
        fun createInstance(
            title: String,
            subTitle: CharSequence,
            cancelText: String,
            okText: String,
            buttonsStyle: DialogButtonsStyle = DialogButtonsStyle.DEFAULT_STYLE,
            iconStyle: DialogButtonsStyle? = null,
            listener: () -> Unit,
            showCloseButton: Boolean = false
        ): SimpleMessageDialog = createInstance(
            title, null, subTitle, cancelText, okText, listener, {}, showCloseButton, iconStyle, buttonsStyle
        )
    }
}
