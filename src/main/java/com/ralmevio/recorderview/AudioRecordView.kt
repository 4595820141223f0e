/*
 * Drives the recording gesture from the record button's touch events, using the recording flag as
 * the only guard between start and finish. start shows the panel and the circle, keeps the screen
 * on, and schedules the one-second ticker and the timeout. finish undoes all of this and tells the
 * callback whether the recording ended or was cancelled.
 */
package com.ralmevio.recorderview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.ralmevio.recorderview.databinding.ViewAudioRecordBinding

/**
 * Hold-to-record button: pressing starts a recording when the callback is ready, the panel shows
 * the elapsed time, releasing ends it, sliding left past the cancel mark cancels it, and reaching
 * the timeout ends it.
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Callback {
        fun isReady(): Boolean
        fun onRecordStart()
        fun onRecordEnd()
        fun onRecordCancel()
    }

    private val binding = ViewAudioRecordBinding.inflate(LayoutInflater.from(context), this)
    private var activity: Activity? = null
    private var callback: Callback? = null
    private var timeoutSeconds = DEFAULT_TIMEOUT_SECONDS
    private var recording = false
    private var startX = 0f
    private var startTime = 0L

    /**
     * The elapsed time is recomputed from startTime on every tick, so late ticks do not add up to
     * drift; at 2500 ms the panel shows 0:02.
     */
    private val ticker = object : Runnable {
        override fun run() {
            binding.slidePanel.setElapsed((SystemClock.uptimeMillis() - startTime) / 1000)
            postDelayed(this, 1000)
        }
    }
    private val timeout = Runnable { finish(cancelled = false) }

    init {
        @SuppressLint("ClickableViewAccessibility")
        binding.recordIb.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // A press with no callback, or with a callback that is not ready, leaves recording
                // false, so the rest of that gesture is ignored.
                MotionEvent.ACTION_DOWN -> if (callback?.isReady() == true) start(event.rawX)
                MotionEvent.ACTION_MOVE ->
                    if (recording && startX - event.rawX > CANCEL_DISTANCE_DP * resources.displayMetrics.density) {
                        finish(cancelled = true)
                    }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (recording) finish(cancelled = false)
            }
            // Consuming every event keeps the button receiving the rest of the gesture.
            true
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setTimeoutSeconds(seconds: Int) {
        timeoutSeconds = seconds
    }

    private fun start(x: Float) {
        recording = true
        startX = x
        startTime = SystemClock.uptimeMillis()
        binding.slidePanel.setElapsed(0)
        binding.slidePanel.visibility = View.VISIBLE
        binding.recordCircle.visibility = View.VISIBLE
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        callback?.onRecordStart()
        postDelayed(ticker, 1000)
        // Multiplying by a Long keeps large timeouts from overflowing Int.
        postDelayed(timeout, timeoutSeconds * 1000L)
    }

    private fun finish(cancelled: Boolean) {
        recording = false
        removeCallbacks(ticker)
        // Removing both runnables stops the ticker and keeps a pending timeout from finishing a
        // second time.
        removeCallbacks(timeout)
        binding.slidePanel.visibility = View.GONE
        binding.recordCircle.visibility = View.INVISIBLE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (cancelled) callback?.onRecordCancel() else callback?.onRecordEnd()
    }

    companion object {
        const val DEFAULT_TIMEOUT_SECONDS = 10
        private const val CANCEL_DISTANCE_DP = 100
    }
}
