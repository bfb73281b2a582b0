/*
 * Lists the programmes under the player and reads gestures on each row through the holder's own
 * GestureDetector. bind stores the programme and feeds every touch on the row to the detector. The
 * detector turns a tap into onProgramClick and a mostly vertical fling into a swipe callback,
 * while the info button keeps its own click listener.
 */
package com.normevik.adapters

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.normevik.databinding.VideoEventLayoutBinding
import com.normevik.platform.BaseRecyclerAdapter
import com.normevik.platform.BaseViewHolder
import com.galnevex.common.domain.channel.Program

/**
 * The now and next programs under the player. A tap on a program calls onProgramClick, its info
 * button onInfoClick. A swipe up calls onSwipeTop (only when hasSwipeTop), a swipe down
 * onSwipeBottom.
 */
class EventVideoAdapter(
    private val onProgramClick: (Program) -> Unit,
    private val onInfoClick: (Program) -> Unit,
    private val onSwipeTop: () -> Unit,
    private val onSwipeBottom: () -> Unit,
    private val hasSwipeTop: Boolean
) : BaseRecyclerAdapter<Program, EventVideoAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(VideoEventLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class Holder(private val binding: VideoEventLayoutBinding) : BaseViewHolder<Program>(binding.root) {

        // Set in bind and read by the detector's callbacks, so a tap reports the programme the row
        // shows now.
        private var program: Program? = null

        private val gestures = GestureDetector(binding.root.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on the first touch makes the touch listener claim the gesture, so the
            // row receives the rest of it and the tap or fling can be detected.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                program?.let(onProgramClick)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // With e1 null both distances are zero, so the fling passes the check below, fires
                // nothing and is still consumed.
                val dy = e2.y - (e1?.y ?: e2.y)
                // A fling wider than tall, such as dx 120 and dy 40, returns false and fires
                // nothing.
                if (Math.abs(dy) < Math.abs(e2.x - (e1?.x ?: e2.x))) return false
                // Negative dy is upward; without hasSwipeTop an upward fling still returns true
                // but calls nothing.
                if (dy < 0 && hasSwipeTop) onSwipeTop() else if (dy > 0) onSwipeBottom()
                return true
            }
        })

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: Program) {
            program = item
            binding.eventTitle.text = item.title
            binding.eventTime.text = item.formattedStartAndEnd
            binding.eventInfo.setOnClickListener { onInfoClick(item) }
            binding.root.setOnTouchListener { _: View, event: MotionEvent -> gestures.onTouchEvent(event) }
        }
    }
}
