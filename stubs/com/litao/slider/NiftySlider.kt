/*
 * Replacement for com.litao.slider.NiftySlider (not served): Material's Slider with the members the app
 * calls, a thumb drawn from a drawable resource and a touch listener that is handed this slider.
 */
package com.litao.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider

/**
 * A Material Slider that draws an optional drawable thumb at the current value, with thumbRadius
 * set to half the drawable's larger side, and passes itself to its own touch listener.
 */
class NiftySlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Slider(context, attrs) {

    private var thumbCustomDrawable: Drawable? = null

    fun setThumbCustomDrawable(resId: Int) {
        thumbCustomDrawable = ContextCompat.getDrawable(context, resId)?.also {
            thumbRadius = maxOf(it.intrinsicWidth, it.intrinsicHeight) / 2
        }
        invalidate()
    }

    fun setOnSliderTouchListener(listener: OnSliderTouchListener) {
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = listener.onStartTrackingTouch(this@NiftySlider)

            override fun onStopTrackingTouch(slider: Slider) = listener.onStopTrackingTouch(this@NiftySlider)
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = thumbCustomDrawable ?: return
        val x = trackSidePadding + ((value - valueFrom) / (valueTo - valueFrom) * trackWidth).toInt()
        val y = height / 2
        drawable.setBounds(x - thumbRadius, y - thumbRadius, x + thumbRadius, y + thumbRadius)
        drawable.draw(canvas)
    }

    interface OnSliderTouchListener {
        fun onStartTrackingTouch(nifty: NiftySlider)

        fun onStopTrackingTouch(nifty: NiftySlider)
    }
}
