/*
 * Builds and shows an AlertDialog that offers to resume at a saved position or to start over, and
 * reports the choice to onAcceptListener as a position string. Button styles come from the
 * Koin-injected StylesUtils. Both action buttons dismiss the dialog before calling the listener,
 * while the cancel icon only dismisses it.
 */
package com.normevik.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.normevik.R
import com.normevik.StylesUtils
import com.galnevex.common.domain.RTLUtilsInterface
import com.galnevex.common.domain.TimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BookmarkDialog : KoinComponent {

    val styles by inject<StylesUtils>()
    val rtlUtils by inject<RTLUtilsInterface>()

    fun createDialog(
        titleBookmark: String,
        position: String,
        context: Context,
        onAcceptListener: (bookmarkTime: String) -> Unit
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogBinding = inflater.inflate(R.layout.dialog_bookmark, null)
        val message = dialogBinding.findViewById<TextView>(R.id.message)
        val bookmark = dialogBinding.findViewById<Button>(R.id.btnBookmark)
        val start = dialogBinding.findViewById<Button>(R.id.btnFromStart)
        val cancel = dialogBinding.findViewById<ImageView>(R.id.btCancel)

        message.text =
            context.resources.getString(R.string.bookmark_dialog_description, titleBookmark)
        builder.setView(dialogBinding)
        val dialog = builder.create()
        styles.applyButtonStyle(bookmark)

        styles.applyButtonTransparentStyle(start)

        // position must be a millisecond count that fits in an Int, because toInt throws
        // otherwise; when position is "" or "0", the resume button is hidden, leaving only the
        // start-over button, which passes "0".
        if (position.isNotEmpty() && position != "0") {
            bookmark.text = context.resources.getString(
                R.string.bookmark_btn,
                TimeUtils.millisToHourMinutesSeconds(position.toInt())
            )
            bookmark.setOnClickListener {
                dialog.dismiss()
                onAcceptListener.invoke(position)
            }
        } else {
            bookmark.visibility = View.GONE
        }
        start.setOnClickListener {
            dialog.dismiss()
            onAcceptListener.invoke("0")
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
