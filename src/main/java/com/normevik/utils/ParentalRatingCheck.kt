/*
 * Decides whether a PIN prompt is needed before content with a given rating may go ahead, and runs
 * that prompt through a shared PinManagerViewModel. checkRating first sets up the dialog texts for
 * the PIN type and registers the observers. It then either reports false at once or asks the view
 * model whether a PIN is set. The isParentalPinSet event shows the compare dialog, or hands off to
 * newPinNeeded when no PIN exists and that callback is given; entered digits go to comparePin, and
 * the isCurrentPin event either reports true and dismisses the dialog or marks the attempt as
 * wrong.
 */
package com.normevik.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.normevik.R
import com.normevik.databinding.DialogProfilePinBinding
import com.normevik.dialogs.ParentalPinCompareDialog
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.PreferenceService
import com.galnevex.common.domain.settings.PinOptionType
import com.galnevex.core.event.observeEvent
import com.galnevex.core.viewmodels.PinManagerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Helper class to check if provided pin is correct and it should be use to check if
 * user is able to play movie with some parental rate represent as int
 */
class ParentalRatingCheck(
    private val lifecycleOwner: LifecycleOwner,
    private val onValueChanged: (isValueChanged: Boolean) -> Unit,
    private val onDialogClose: (() -> Unit)? = null,
    private val newPinNeeded: (() -> Unit)? = null
) : KoinComponent {
    private lateinit var context: Context
    private lateinit var dialog: Dialog
    private lateinit var view: View
    /**
     * The preference service is resolved with this instance passed as its parameter.
     */
    private val preferences: PreferenceService by inject { parametersOf(this) }
    private val clientConfigurationProvider: ClientConfigurationProvider by inject()
    private val pinManagerViewModel: PinManagerViewModel by inject()
    private var parentalPinDialog: ParentalPinCompareDialog = ParentalPinCompareDialog()
    /**
     * Kept so the comparePin calls made from the observers use the type of the latest request.
     */
    private var pinType: PinOptionType = PinOptionType.PARENTAL_PIN

    fun checkRating(
        rating: Int,
        changeConfig: Boolean,
        view: View,
        context: Context,
        isPlaying: Boolean = false,
        type: PinOptionType = PinOptionType.PARENTAL_PIN
    ) {
        // prepareDialog runs first so the observers use a dialog with the texts for this type, and
        // subscribe runs before createDialog so observers are registered before isPinSet is
        // triggered.
        prepareDialog(type, context)
        subscribe()

        when (type) {
            PinOptionType.PARENTAL_PIN -> {
                // Without profiles the global parental level is used; with profiles the
                // "PARENTAL_RATING" preference is parsed, and a missing or non-numeric value gives
                // null.
                val currentLevel =
                    if (!clientConfigurationProvider.useProfile()) {
                        preferences.getParentalLevel()
                    } else {
                        preferences.getPreference("PARENTAL_RATING")?.toIntOrNull()
                    }

                // && binds tighter than ||, so changeConfig alone forces the prompt. Otherwise
                // level 12 with rating 16 prompts, while level 16 with rating 12, or a null level,
                // calls onValueChanged(false) without a prompt.
                if (currentLevel != null && currentLevel < rating || changeConfig) {
                    createDialog(context, view, type)
                } else {
                    onValueChanged(false)
                }
            }
            // The adult PIN prompts whatever the rating is.
            PinOptionType.ADULT_PIN -> createDialog(context, view, type)
            else -> { }
        }
    }

    private fun subscribe() {
        // True means a PIN exists, so the compare dialog is shown; each entered PIN goes to
        // comparePin with the stored pinType, and closing the dialog calls onDialogClose.
        pinManagerViewModel.isParentalPinSet.observeEvent(lifecycleOwner, Observer {
            if (it) {
                val promptsView =
                    DialogProfilePinBinding.inflate(
                        LayoutInflater.from(context),
                        view as ViewGroup?,
                        false
                    )
                dialog = parentalPinDialog.createDialog(context, promptsView, { pinManagerViewModel.comparePin(it, pinType) }, { onDialogClose?.invoke() })
            } else {
                // With no PIN set, newPinNeeded takes over when it is given; otherwise the same
                // compare dialog is still shown.
                if (newPinNeeded != null) {
                    newPinNeeded.invoke()
                } else {
                    val promptsView =
                        DialogProfilePinBinding.inflate(
                            LayoutInflater.from(context),
                            view as ViewGroup,
                            false
                        )
                    dialog = parentalPinDialog.createDialog(context, promptsView, { pinManagerViewModel.comparePin(it, pinType) }, { onDialogClose?.invoke() })
                }

            }
        })

        // A match reports true and dismisses the dialog; a mismatch keeps it open and switches it
        // to the failure background.
        pinManagerViewModel.isCurrentPin.observeEvent(lifecycleOwner, Observer {
            if (it) {
                onValueChanged(true)
                dialog.dismiss()
            } else {
                parentalPinDialog.setKoBackground()
            }
        })
    }

    /**
     * Stores context, view and type for the observers before asking the view model; the answer
     * arrives through isParentalPinSet.
     */
    private fun createDialog(context: Context, view: View, type: PinOptionType) {
        this.context = context
        this.view = view
        pinType = type
        pinManagerViewModel.isPinSet(type)
    }

    /**
     * Replaces the dialog with one whose description and title match the PIN type.
     */
    private fun prepareDialog(type: PinOptionType, context: Context) {
        parentalPinDialog = when (type) {
            PinOptionType.PARENTAL_PIN -> {
                ParentalPinCompareDialog(
                    context.resources.getString(R.string.content_pin_desc),
                    context.resources.getString(R.string.content_pin_title)
                )
            }
            PinOptionType.ADULT_PIN -> {
                ParentalPinCompareDialog(
                    context.resources.getString(R.string.adult_pin_desc),
                    context.resources.getString(R.string.adult_pin_title)
                )
            }
        }
    }
}
