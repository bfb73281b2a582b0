/*
 * Shows an offer dialog whose accept button is labelled with a price and currency, alongside
 * cancel and terms buttons whose actions the caller supplies. createInstance is the construction
 * path: it assigns the three listeners directly on the instance and packs the title, price,
 * currency and text color into the arguments Bundle. onViewCreated reads those arguments back,
 * applies the client-specific backgrounds first and the shared dialog background styling last,
 * then binds each button.
 */
package com.normevik.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.normevik.R
import com.normevik.StylesUtils
import com.normevik.databinding.DialogPayOfferBinding
import com.galnevex.common.domain.ClientConfigurationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class PayOfferDialog : BaseDialogFragment<DialogPayOfferBinding>(DialogPayOfferBinding::inflate), KoinComponent {
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    private val styles: StylesUtils by inject()
    /**
     * Set only by createInstance and not kept in the arguments Bundle, so they must be assigned
     * before any button is clicked.
     */
    private lateinit var acceptListener: () -> Unit
    private lateinit var cancelListener: () -> Unit
    private lateinit var termsListener: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomSimpleMessageDialog()

        binding.run {
            val titleTextColor = arguments?.getInt(TEXT_COLOR)
            title.text = arguments?.getCharSequence(ELEMENT_TITLE)
            acceptButton.text = resources.getString(
                R.string.rent_for_price_currency,
                arguments?.getString(PRICE),
                arguments?.getString(CURRENCY)
            )

            // Accept and cancel run their listener before dismissing, while the terms button only
            // runs its listener and leaves the dialog open.
            acceptButton.setOnClickListener {
                acceptListener()
                dismiss()
            }

            termsAndConditionsButton.setOnClickListener {
                termsListener()
            }

            cancelButton.setOnClickListener {
                cancelListener()
                dismiss()
            }

            // Color.WHITE is the default stored by createInstance and means no color was given.
            // Any other value is resolved as a color resource id, so passing
            // R.color.dialog_background colors both the accept and cancel buttons with that
            // resource.
            if (titleTextColor != null && titleTextColor != Color.WHITE) {
                acceptButton.setTextColor(root.context.getColor(titleTextColor))
                cancelButton.setTextColor(root.context.getColor(titleTextColor))
            }

            styles.applyBackgroundDialog(background, titleLayout, title)
        }
    }

    /**
     * Only when the client configuration asks for a custom simple message dialog, this swaps in
     * rounded button backgrounds and the dialog background color and clears the title's
     * background.
     */
    private fun setCustomSimpleMessageDialog() {
        if (clientConfigurationProvider.hasCustomSimpleMessageDialog()) {
            binding.cancelButton.setBackgroundResource(R.drawable.white_overlay_rounded)
            binding.termsAndConditionsButton.setBackgroundResource(R.drawable.white_overlay_rounded)
            binding.acceptButton.setBackgroundResource(R.drawable.color_accent_rounded)
            binding.background.setBackgroundResource(R.color.dialog_background)
            binding.title.background = null
        }
    }

    public companion object {
        public const val TAG: String = "PayOfferDialogTag"
        private const val ELEMENT_TITLE = "element_title"
        private const val PRICE = "price"
        private const val CURRENCY = "currency"
        private const val TEXT_COLOR = "text_color"

        public fun createInstance(
            title: CharSequence,
            price: String,
            currency: String,
            onAcceptListener: () -> Unit = {},
            onTermsListener: () -> Unit = {},
            onCancelListener: () -> Unit = {},
            textColor: Int? = null
        ): PayOfferDialog {
            val dialog = PayOfferDialog().apply {
                acceptListener = onAcceptListener
                termsListener = onTermsListener
                cancelListener = onCancelListener
                arguments = Bundle().apply {
                    putCharSequence(ELEMENT_TITLE, title)
                    putString(PRICE, price)
                    putString(CURRENCY, currency)
                    // A null textColor is stored as Color.WHITE, which onViewCreated skips.
                    putInt(TEXT_COLOR, textColor ?: Color.WHITE)
                }
            }

            return dialog
        }
    }
}
