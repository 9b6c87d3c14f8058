/*
 * Dialog fragment that is built by the five-argument constructor and then shown. onViewCreated
 * renders the pages once into the shared pages list and gives each page an ImageView, save writes
 * that same list, and onDismiss tells the listener. activity and editText are set only by that
 * constructor, so a restored instance must never reach onViewCreated.
 */
package com.lanrania.module_custom.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.galdelin.markdownedittext.MarkdownEditText
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.DialogTextToPicLayoutBinding
import com.lanrania.module_custom.entity.SizeEntity
import com.lanrania.module_custom.utils.MarkdownToImageConverter
import java.io.File

/**
 * Renders the edit text on the chosen background into page images, shows them and saves them as
 * PNG files. listener.cancel() runs whenever the dialog closes. The no-arg constructor lets the
 * fragment manager recreate the dialog.
 */
class TextToPicDialog() : DialogFragment() {

    /**
     * Reading either one before the five-argument constructor has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var editText: MarkdownEditText
    private var size = SizeEntity.XHS
    private var paddingSize = 0
    private var selBg = "#FFFFFF"

    /**
     * Nulled in onDestroyView so that the fragment keeps no views while none are shown.
     */
    private var binding: DialogTextToPicLayoutBinding? = null
    /**
     * A plain field that is not saved in state, so a restored instance has none.
     */
    var listener: DialogListener? = null
    /**
     * Empty until onViewCreated; a save before then writes nothing and reports 0.
     */
    private var pages: List<Bitmap> = emptyList()

    constructor(
        activity: FragmentActivity,
        editText: MarkdownEditText,
        size: SizeEntity,
        paddingSize: Int,
        selBg: String
    ) : this() {
        this.activity = activity
        this.editText = editText
        this.size = size
        this.paddingSize = paddingSize
        this.selBg = selBg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, it has no edit text to render: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTextToPicLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int = R.style.StyleBaseDialog

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // Full-width, content-height window, reapplied each time the dialog starts.
        dialog?.window?.apply {
            val layoutParams = this.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is drawn with the text, so every page carries it.
        editText.setBackgroundColor(Color.parseColor(selBg))
        // Rendering runs on the main thread, once per view creation.
        pages = MarkdownToImageConverter(size.width, size.height, paddingSize, selBg, activity).convert(editText)
        // The converter laid the edit text out at page width; the editor lays it out again.
        editText.requestLayout()
        binding?.apply {
            // Example: three pages give the label 共 3 张图片.
            tvCount.text = "共 ${pages.size} 张图片"
            for (page in pages) {
                llPics.addView(ImageView(activity).apply {
                    // Keeps each page's aspect ratio when the image is fitted to llPics.
                    adjustViewBounds = true
                    setImageBitmap(page)
                })
            }
            // Dismissing triggers onDismiss, which notifies the listener.
            tvCancel.setOnClickListener { dismiss() }
            tvSave.setOnClickListener { save() }
        }
    }

    private fun save() {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // One timestamp for the whole batch, plus index + 1, gives names such as md_<time>_1.png
        // and md_<time>_2.png.
        val time = System.currentTimeMillis()
        // Counts only the saves that returned true; three pages with one failed save report 2.
        val saved = pages.withIndex().count { (index, page) ->
            ImageUtils.save(page, File(dir, "md_${time}_${index + 1}.png"), Bitmap.CompressFormat.PNG)
        }
        ToastUtils.showShort("已保存 $saved 张图片")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the cancel button, the back key and the restore-time dismiss alike.
        listener?.cancel()
    }

    interface DialogListener {
        fun cancel()
    }

    fun setDialogListener(listener: DialogListener): TextToPicDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
