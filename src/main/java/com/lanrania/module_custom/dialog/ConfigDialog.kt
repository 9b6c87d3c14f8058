/*
 * Shows a full-width dialog where the user picks a size preset, a text padding from a slider and a
 * background colour. Each change first updates the dialog's own fields and then reports all three
 * values to the listener. The binding exists from onCreateView to onDestroyView. initView wires
 * the controls, then writes the current field values into the slider and the labels. The back key
 * and touches outside cannot close the dialog; only the back text does.
 */
package com.lanrania.module_custom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.LogUtils
import com.litao.slider.NiftySlider
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.DialogConfigLayoutBinding
import com.lanrania.module_custom.entity.SizeEntity
import wang.relish.colorpicker.ColorPickerDialog

/**
 * size, paddingSize and selBg hold the current choice. Size, slider and colour changes report all
 * three to listener. The defaults let the fragment manager recreate the dialog.
 */
class ConfigDialog(var size: SizeEntity = SizeEntity.XHS, var paddingSize: Int = 10, var selBg: String = "#FFFFFF") :
    DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogConfigLayoutBinding? = null
    var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, it has no listener: it closes, and the
        // editor's config button opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfigLayoutBinding.inflate(inflater, container, false)
        // Returning true consumes the back key, so the dialog stays open; other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return binding?.root
    }

    override fun getTheme(): Int = R.style.StyleBaseDialog

    override fun onStart() {
        super.onStart()
        // Together with the key listener, this leaves tvBack as the only way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // The window exists by onStart, and the attributes are assigned back so the window
            // applies the new width and height.
            val layoutParams = this.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun initView() {
        binding?.apply {

            tvBack.setOnClickListener {
                this@ConfigDialog.dismiss()
            }
            sliderProgress.apply {
                setThumbCustomDrawable(R.mipmap.button)
                setOnSliderTouchListener(object : NiftySlider.OnSliderTouchListener {
                    override fun onStopTrackingTouch(nifty: NiftySlider) {
                        // The value is read only when the touch is released, so dragging reports
                        // nothing. It is truncated, so 12.7 becomes 12.
                        tvPadding.text = "当前文字边距 ${nifty.value.toInt()}"
                        this@ConfigDialog.paddingSize = nifty.value.toInt()
                        this@ConfigDialog.listener?.apply(this@ConfigDialog.size, this@ConfigDialog.paddingSize, this@ConfigDialog.selBg)
                    }

                    override fun onStartTrackingTouch(nifty: NiftySlider) {
                    }

                })
            }
            tvSelBg.setOnClickListener {
                // selBg must be a string that Color.parseColor accepts, or this call throws.
                ColorPickerDialog.Builder(context, Color.parseColor(selBg))
                    .setHexValueEnabled(false)
                    .setOnColorPickedListener { color: Int ->
                        selBg = String.format("#%06X", color)
                        tvBg.text = "当前背景 ${this@ConfigDialog.selBg}"
                        listener?.apply(size, paddingSize, selBg)
                    }
                    .build()
                    .show()

            }

            // An id other than the three leaves size unchanged, but the values are still reported.
            rg1.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_1) {
                    size = SizeEntity.WX
                } else if (checkedId == R.id.rb_2) {
                    size = SizeEntity.XHS
                } else if (checkedId == R.id.rb_3) {
                    size = SizeEntity.DY
                }
                listener?.apply(size, paddingSize, selBg)
            }
            // Only a touch listener is attached, so setting the value here reports nothing to the
            // listener.
            sliderProgress.setValue(paddingSize.toFloat())
            tvPadding.text = "当前文字边距 ${paddingSize}"
            tvBg.text = "当前背景 ${selBg}"

        }

    }

    override fun dismiss() {
        // 未关联 FragmentManager 时只记录日志，不关闭
        if (fragmentManager == null) {
            LogUtils.d("dismiss: " + this + " not associated with a fragment manager")
        } else {
            super.dismiss()
        }
    }

    interface DialogListener {
        fun apply(size: SizeEntity, paddingSize: Int, selBg: String)
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setDialogListener(listener: DialogListener): ConfigDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not kept alive while the fragment lives on.
        binding = null
    }
}
