package com.ralmevio.recorderview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralmevio.recorderview.databinding.ViewSlidePanelBinding

/**
 * The panel beside the record button while recording: the elapsed time and the slide-to-cancel
 * mark.
 */
class SlidePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSlidePanelBinding.inflate(LayoutInflater.from(context), this)

    fun setElapsed(seconds: Long) {
        binding.timeTv.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
