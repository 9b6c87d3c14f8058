/*
 * Replacement for wang.relish.colorpicker.ColorPickerDialog (not served): a small working RGB picker,
 * three sliders over a preview and, when enabled, a hex field; OK hands the opaque colour to the listener.
 */
package wang.relish.colorpicker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog

/**
 * An AlertDialog with a colour preview and red, green and blue seek bars from 0 to 255, set from
 * initColor, plus a hex field when enabled; every bar change refreshes the preview and the field.
 * OK passes the typed hex if it parses, otherwise the bar colour, always with full alpha, and a
 * null context throws in the Builder.
 */
class ColorPickerDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun interface OnColorPickedListener {
        fun onColorPicked(color: Int)
    }

    class Builder(context: Context?, private val initColor: Int) {
        private val context: Context = requireNotNull(context)
        private var hexValueEnabled = true
        private var listener: OnColorPickedListener? = null

        fun setHexValueEnabled(enabled: Boolean) = apply { hexValueEnabled = enabled }

        fun setOnColorPickedListener(listener: OnColorPickedListener) = apply { this.listener = listener }

        fun build(): ColorPickerDialog {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 24, 48, 0)
            }
            val preview = View(context)
            root.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120)
            val hex = EditText(context).apply { isSingleLine = true }
            val bars = listOf(16, 8, 0).map { shift ->
                SeekBar(context).apply {
                    max = 255
                    progress = (initColor shr shift) and 0xFF
                }
            }
            fun color() = Color.rgb(bars[0].progress, bars[1].progress, bars[2].progress)
            fun refresh() {
                preview.setBackgroundColor(color())
                hex.setText(String.format("%06X", color() and 0xFFFFFF))
            }
            for (bar in bars) {
                root.addView(bar)
                bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = refresh()
                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
            if (hexValueEnabled) root.addView(hex)
            refresh()
            val dialog = AlertDialog.Builder(context)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    val typed = if (hexValueEnabled) runCatching { Color.parseColor("#" + hex.text) }.getOrNull() else null
                    listener?.onColorPicked((typed ?: color()) or 0xFF000000.toInt())
                }
                .create()
            return ColorPickerDialog(dialog)
        }
    }
}
