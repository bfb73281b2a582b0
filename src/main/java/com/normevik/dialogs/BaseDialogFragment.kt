/*
 * Base for binding-backed dialog fragments: a subclass passes its binding's inflate function, gets
 * a title-less dialog with a transparent window, and reads its views through binding between
 * onCreateView and onDestroyView. Lifecycle callbacks drive the rest in order: onCreateView
 * inflates and calls subscribe, onStart sizes the window from dismissOnTouchOutside, onViewCreated
 * may blur the host activity window and logs an Open event, and onDismiss removes the blur and
 * logs a Close event. blurDialogEngine carries the blur handle from onViewCreated to onDismiss.
 */
package com.normevik.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.normevik.R
import com.normevik.platform.applyBlur
import com.normevik.widgets.CustomSnackBar
import com.normevik.widgets.blurView.BlurDialogEngine
import com.galnevex.common.domain.analytic.AnalyticEventSave
import com.galnevex.common.domain.analytic.AnalyticEventType
import com.galnevex.common.domain.analytic.IAnalytic
import com.galnevex.core.utils.classNameFromCanonical
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * inflate receives the inflater, the container and an attach flag; the base always passes false
 * for the flag, so the root view comes back unattached.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment() {

    companion object {
        const val TAG = "BaseDialogFragment"
        private const val BLUR_RADIUS = 10
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    val binding get() = _binding!!

    open val applyBlurEffectOnBackground: Boolean = false
    /**
     * Also sets the window size in onStart: true gives WRAP_CONTENT in both directions, false
     * gives MATCH_PARENT.
     */
    open val dismissOnTouchOutside: Boolean = false

    private var _binding: B? = null
    private val mkAnalytic: IAnalytic by inject()
    private var blurDialogEngine: BlurDialogEngine? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background means only the inflated layout draws a background.
        val dialog = object : Dialog(requireActivity()) {}
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Runs on every start, so the outside-touch rule and the window size are applied again after
     * each restart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(dismissOnTouchOutside)
            if (dismissOnTouchOutside) {
                window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
            } else {
                window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        subscribe()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (applyBlurEffectOnBackground)
            // With a parent fragment, the blur targets that parent's activity window; the stored
            // value is whatever applyBlur returns, or null when no decor view is reachable.
            blurDialogEngine = if (parentFragment == null) {
                activity?.window?.decorView?.let { it.applyBlur(BLUR_RADIUS, true, activity) }
            } else {
                parentFragment?.activity?.window?.decorView?.let { it.applyBlur(BLUR_RADIUS, true, activity) }
            }
        sendNavigationEvent(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without blur, only the Close event is sent; with blur, a null engine leads to calling
        // applyBlur with false on the same window, and otherwise the engine's onDismiss is used.
        if (!applyBlurEffectOnBackground) {
            sendNavigationEvent(false)
            return
        }
        if (blurDialogEngine == null)
            if (parentFragment == null)
                activity?.window?.decorView?.let { it.applyBlur(BLUR_RADIUS, false, activity) }
            else
                parentFragment?.activity?.window?.decorView?.let { it.applyBlur(BLUR_RADIUS, false, activity) }
        else
            blurDialogEngine?.onDismiss()
        sendNavigationEvent(false)
    }

    /**
     * Hook called right after the binding is inflated in onCreateView
     */
    protected open fun subscribe() {}

    /**
     * Shows msg in a CustomSnackBar pinned to the top of the dialog with a fade animation; it does
     * nothing when the dialog has no window decor view, and the fragment's root view must be a
     * ViewGroup for the cast to succeed.
     */
    fun showErrorMessage(msg: String) {
        if (dialog?.window?.decorView == null)
            return
        val snackBar = CustomSnackBar.make(
            view as ViewGroup, null, null,
            msg,
            true
        )
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The snackbar layout's own close button dismisses it early.
        val btnCancel = snackBar.view.findViewById<ImageButton>(R.id.custom_snackbar_button)
        btnCancel.setOnClickListener {
            snackBar.dismiss()
        }
        params.gravity = Gravity.TOP
        snackBar.view.layoutParams = params
        snackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        snackBar.show()
    }

    /**
     * Runs the analytics save in a coroutine on lifecycleScope, so the work is scoped to this
     * fragment's lifecycle.
     */
    private fun sendNavigationEvent(isOpen: Boolean) {
        lifecycleScope.launch {
            mkAnalytic.saveNavigationEvent(setAnalyticsParametersForNavigationEvent(isOpen))
        }
    }

    /**
     * windowName is null when the class has no canonical name, as with anonymous or local
     * subclasses; actionType is "Open" for true and "Close" for false.
     */
    private fun setAnalyticsParametersForNavigationEvent(isOpen: Boolean): AnalyticEventSave {
        return AnalyticEventSave(
            eventType = (AnalyticEventType.NAVIGATION.eventName),
            windowName = this.javaClass.canonicalName?.classNameFromCanonical(),
            actionType = if (isOpen) "Open" else "Close"
        )
    }
}
