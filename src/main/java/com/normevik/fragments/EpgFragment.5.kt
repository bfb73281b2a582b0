package com.normevik.fragments

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.normevik.R
import com.normevik.activities.ActivityBase
import com.normevik.adapters.PurchaseOptionsDialogAdapter
import com.normevik.databinding.FragmentEpgBinding
import com.normevik.dialogs.ListActionDialog
import com.normevik.dialogs.RecordProgramTypeDialog
import com.normevik.utils.ParentalRatingUtils
import com.normevik.utils.PurchaseOptionActionManager
import com.galnevex.common.domain.DateUtils
import com.galnevex.common.domain.channel.AssetLive
import com.galnevex.common.domain.channel.AssetVod
import com.galnevex.common.domain.channel.Program
import com.galnevex.common.domain.channel.PurchaseOptionType
import com.galnevex.common.domain.channel.PurchaseOptions
import com.galnevex.common.domain.hide
import com.galnevex.common.domain.hideDrawableStart
import com.galnevex.common.domain.show
import timber.log.Timber

class EpgFragment : FragmentBase<FragmentEpgBinding>(),
    RecordProgramTypeDialog.RecordProgramInterface {

    //####################################################################
    //## Purchase Options
    //####################################################################

    private lateinit var purchaseOptionsDialogAdapter: PurchaseOptionsDialogAdapter
    private lateinit var purchaseOptionActionManager: PurchaseOptionActionManager
    private var listActionDialog: ListActionDialog<PurchaseOptions>? = null //todo: recheck this var & nullability

    private lateinit var program: Program

    //####################################################################
    //## App functions
    //####################################################################

    private fun checkPurchaseStatusForMiniInfo(asset: AssetVod?) {
        // A null asset is replaced by a default AssetVod, so the branches below never have to
        // handle null.
        val assetVod = asset ?: AssetVod()

        val purchaseOptions = assetVod.purchaseOptions

        when {
            // Sin opciones de compra
            purchaseOptions.isEmpty() -> {
                hideOfferInfo()
            }
            // Una opción con paquete nulo
            purchaseOptions.size == 1 && purchaseOptions.none { !it.packageId.isNullOrEmpty() } -> {
                setupOfferInfo(assetVod)
            }
            // Múltiples opciones o una con paquetes
            else -> {
                setupMultiOfferInfo(assetVod)
            }
        }
    }

    private fun initializePurchaseOptionsManager() {
        // The manager is assigned only when a context exists. Otherwise the lateinit stays unset,
        // and the offer button click listeners would throw UninitializedPropertyAccessException.
        context?.let { ctx ->
            purchaseOptionActionManager = PurchaseOptionActionManager(
                viewLifecycleOwner,
                ctx,
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            onlyOk = true
                        )
                    }
                },
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            onlyOk = true
                        )
                    }
                },
                { success ->
                    if (success) {
                        reloadActivity()
                    } else {
                        (ctx as ActivityBase<*>).showMessageWithTitle(
                            R.string.rent_failed_title,
                            R.string.rent_failed_description,
                            onlyOk = true
                        )
                    }
                }
            )
        }
    }

    private fun hideOfferInfo() {
        binding.offerButton.hide()
    }

    // Una sola opción de compra válida
    private fun setupOfferInfo(asset: AssetVod) {
        binding.apply {
            val purchase = asset.purchaseOptions.firstOrNull()
            // With no first option, no listener or label is set, but the button is still styled
            // and shown below.
            purchase?.let { option ->
                offerButton.setOnClickListener {
                    purchaseOptionActionManager.handlePurchaseOptionAction(
                        option,
                        asset,
                        parentFragmentManager,
                        true
                    )
                }

                val type = purchase.type

                // A type matching none of the three values keeps whatever text the button already
                // had.
                if (type == PurchaseOptionType.RENT.value) {
                    offerButton.text = getString(R.string.rent)
                } else if (type == PurchaseOptionType.PURCHASE.value) {
                    offerButton.text = getString(R.string.purchase)
                } else if (type == PurchaseOptionType.SUBSCRIPTION.value) {
                    offerButton.text = getString(R.string.subscribe)
                    offerButton.hideDrawableStart()
                }
            }
            styles.applyButtonStyle(offerButton)

            epgVerCanal.hide()
            stbAvailable.hide()
            offerButton.show()
        }
    }

    private fun setupMultiOfferInfo(asset: AssetVod) {
        binding.apply {
            offerButton.text = getString(R.string.purchase_options_btn_text)

            // The adapter is rebuilt on each call, so its items and captured asset always match
            // the latest asset.
            purchaseOptionsDialogAdapter = PurchaseOptionsDialogAdapter { purchaseOption ->
                purchaseOptionActionManager.handlePurchaseOptionAction(
                    purchaseOption,
                    asset,
                    parentFragmentManager,
                    true
                )
            }.apply {
                setItems(asset.purchaseOptions.toMutableList())
            }

            offerButton.setOnClickListener {
                val title = getString(R.string.purchase_options_dialog_title)
                val description = getString(R.string.purchase_options_dialog_desc)

                // A new dialog is created on every click. The field keeps only the most recent
                // one.
                listActionDialog = ListActionDialog(title, description, purchaseOptionsDialogAdapter).apply {
                    show(parentFragmentManager, "ListActionDialog")
                }
            }

            styles.applyButtonStyle(offerButton)
            epgVerCanal.hide()
            stbAvailable.hide()
            offerButton.show()
        }
    }

    private fun onRecordingDialog(recordState: RecordProgramTypeDialog.RecordState) {
        // `program` is lateinit and must be assigned before this runs.
        RecordProgramTypeDialog
            .newInstance(program, this, recordState)
            .show(childFragmentManager, "BaseDialogFragment")
        // The mini info is hidden in both the view model and the view, so neither one can show it
        // again on its own.
        viewModel.hideMiniInfoWindow()
        binding.miniInfoWindow.visibility = View.GONE
    }

    private fun getDescription(program: Program, asset: AssetLive): SpannableStringBuilder {
        val text: String = DateUtils.currentTimeInMillisToMonthAndDay(program.start)

        val (startHour, endHour) = if (clientConfigurationProvider.hasUSTimeFormat()) {
            DateUtils.changeToUSFormat(program.formattedStart) to DateUtils.changeToUSFormat(program.formattedEnd)
        } else {
            DateUtils.currentTimeInMillisToHoursMinutes(program.start) to DateUtils.currentTimeInMillisToHoursMinutes(
                program.end
            )
        }

        // The bold span must end exactly after the date. The text is "dial title | date" plus the
        // times. The 4 extra characters are the space after the dial and the " | " separator. For
        // example, dial 12, title "News" and a 6-character date give 2 + 4 + 6 + 4 = 16.
        val dialAndTitleSize = (asset.dial.toString().length + asset.title.length)
        val spaces = 4
        // Bold covers "dial title | date"
        val length = text.length + spaces + dialAndTitleSize
        val spannableString =
            SpannableStringBuilder("${asset.dial} ${asset.title} | $text $startHour - $endHour")

        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun getMiniInfoAudibleDescription(program: Program, asset: AssetLive): String {
        val text: String = DateUtils.currentTimeInMillisToMonthAndDayAudible(program.start)

        val (startHour, endHour) = if (clientConfigurationProvider.hasUSTimeFormat()) {
            DateUtils.changeToUSFormat(program.formattedStart) to DateUtils.changeToUSFormat(program.formattedEnd)
        } else {
            // Outside the US format, the program's preformatted times are used as they are, unlike
            // the visual description, which derives them from start and end.
            program.formattedStart to program.formattedEnd
        }

        // Channel info and the time range come from two separate resources, joined with no
        // separator.
        return resources.getString(
            R.string.program_info_audible_navigation,
            asset.dial.toString(),
            asset.fullName,
            text
        ) + resources.getString(
            R.string.start_end_time_audible_navigation, startHour, endHour
        )
    }

    private fun getTitle(program: Program, asset: AssetLive): String {
        val episodeNumber = program.episodeNumber
        val seasonNumber = program.seasonNumber

        // Series formatting needs a non-empty episode other than "0", a non-null season other than
        // 0, and a non-empty series name. Failing any of these gives the plain title. For example,
        // season 2, episode "5", series "Show" uses title_with_series_info.
        val formattedTitle =
            if (
                !episodeNumber.isNullOrEmpty() &&
                episodeNumber != "0" &&
                seasonNumber != null &&
                seasonNumber != 0
            ) {
                val seriesName = program.seriesName
                if (!seriesName.isNullOrEmpty()) {
                    getString(
                        R.string.title_with_series_info,
                        seriesName,
                        seasonNumber.toString(),
                        episodeNumber
                    )
                } else {
                    program.title
                }
            } else {
                program.title
            }

        Timber.d("MiniInfoTitle: $formattedTitle")
        return formattedTitle
    }

    private fun updatePRLevel(
        parentalRatingIcon: ImageView,
        parentalRatingTxtLbl: TextView
    ) {
        // Check if PR levels are enabled in general
        val prLevelsEnabled = clientConfigurationProvider.hasPRLevelOnMiniInfo()

        if (prLevelsEnabled) {
            val hasIcon = ParentalRatingUtils.parentalRatingLogos(program.prLevel ?: 0, parentalRatingIcon)

            if (hasIcon) {
                parentalRatingIcon.visibility = View.GONE
                parentalRatingTxtLbl.visibility = View.VISIBLE

                val label = context?.let { ParentalRatingUtils.valToLabel(program.prLevel, it) }
                parentalRatingTxtLbl.text = label
                parentalRatingTxtLbl.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                parentalRatingTxtLbl.visibility = View.GONE
                parentalRatingIcon.visibility = View.VISIBLE
            }
        } else {
            // With parental-rating levels disabled, both the icon and the label are hidden
            // whatever the program's level.
            parentalRatingIcon.visibility = View.GONE
            parentalRatingTxtLbl.visibility = View.GONE
        }
    }
}
