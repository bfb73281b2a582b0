/*
 * Reads the terms text from the fragment arguments, which createInstance fills and the system
 * keeps across recreation, and renders it as HTML in compact mode. Missing terms render as empty
 * text. The close button only dismisses.
 */
package com.normevik.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.normevik.databinding.DialogOfferTermsAndConditionsBinding

/**
 * Shows an offer's terms, which may be HTML.
 */
class OfferTermsAndConditionsDialog :
    BaseDialogFragment<DialogOfferTermsAndConditionsBinding>(DialogOfferTermsAndConditionsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.terms.text = HtmlCompat.fromHtml(
            arguments?.getString(TERMS).orEmpty(),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val TERMS = "terms"

        fun createInstance(terms: String): OfferTermsAndConditionsDialog =
            OfferTermsAndConditionsDialog().apply {
                arguments = Bundle().apply { putString(TERMS, terms) }
            }
    }
}
