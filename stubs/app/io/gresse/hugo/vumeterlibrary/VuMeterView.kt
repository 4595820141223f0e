/*
 * Stand-in for the VU meter view library (not served by any registry): a row of bars that move
 * while running; only the members the app calls.
 */
package io.gresse.hugo.vumeterlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class VuMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply { color = Color.rgb(46, 125, 50) }
    private val bars = FloatArray(4) { 0.2f }

    var isRunning = false
        private set

    /** Starts the bars moving again; withAnimation has no further effect here. */
    fun resume(withAnimation: Boolean) {
        isRunning = true
        invalidate()
    }

    /** Stops the bars and lowers them. */
    fun stop(withAnimation: Boolean) {
        isRunning = false
        bars.fill(0.2f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat() / (bars.size * 2 - 1)
        bars.forEachIndexed { i, level ->
            val left = i * 2 * width
            canvas.drawRect(left, height * (1 - level), left + width, height.toFloat(), paint)
        }
        if (isRunning) {
            for (i in bars.indices) bars[i] = 0.2f + Random.nextFloat() * 0.8f
            postInvalidateDelayed(120)
        }
    }
}
