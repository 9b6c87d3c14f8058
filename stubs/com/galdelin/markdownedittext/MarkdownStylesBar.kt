/*
 * Replacement for the Markdown library's MarkdownStylesBar (not served): a row of buttons made with the
 * library's StylesBarItemBinding that put Markdown around or before the selection of its edit text;
 * the link button asks for a title and a URL through LinkInputLayoutBinding.
 */
package com.galdelin.markdownedittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.galdelin.markdownedittext.databinding.LinkInputLayoutBinding
import com.galdelin.markdownedittext.databinding.StylesBarItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A horizontal row of buttons that edit the text of whichever MarkdownEditText last called
 * setStylesBar, and do nothing while none has. Bold, italic and strike put the mark on both ends
 * of the selection. Quote and the lists prefix each line the selection touches, the numbered list
 * counting 1., 2., and so on. Link replaces the selection with [title](url) taken from a dialog.
 */
class MarkdownStylesBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    var editText: MarkdownEditText? = null

    private val row = LinearLayout(context)

    init {
        addView(row)
        addButton(R.id.style_button_bold, R.drawable.ic_format_bold, "粗体") { wrap("**") }
        addButton(R.id.style_button_italic, R.drawable.ic_format_italic, "斜体") { wrap("*") }
        addButton(R.id.style_button_strike, R.drawable.ic_format_strikethrough, "删除线") { wrap("~~") }
        addButton(R.id.style_button_quote, R.drawable.ic_format_quote, "引用") { prefixLines { "> " } }
        addButton(R.id.style_button_unordered_list, R.drawable.ic_format_list_bulleted, "列表") { prefixLines { "- " } }
        addButton(R.id.style_button_ordered_list, R.drawable.ic_format_list_numbered, "编号") { prefixLines { "${it + 1}. " } }
        addButton(R.id.style_button_task_list, R.drawable.ic_check_box, "任务") { prefixLines { "- [ ] " } }
        addButton(R.id.style_button_link, R.drawable.ic_insert_link, "链接") { askLink() }
    }

    private fun addButton(id: Int, icon: Int, word: String, action: () -> Unit) {
        StylesBarItemBinding.inflate(LayoutInflater.from(context), row, true).styleButton.apply {
            this.id = id
            setIconResource(icon)
            text = word
            setOnClickListener { action() }
        }
    }

    private fun selection(edit: MarkdownEditText): IntRange {
        val start = edit.selectionStart.coerceAtLeast(0)
        return start..edit.selectionEnd.coerceAtLeast(start)
    }

    private fun wrap(mark: String) {
        val edit = editText ?: return
        val text = edit.text ?: return
        val selected = selection(edit)
        text.insert(selected.last, mark)
        text.insert(selected.first, mark)
        edit.setSelection(selected.first + mark.length, selected.last + mark.length)
    }

    /** Puts prefix(n) before the n-th line that the selection touches. */
    private fun prefixLines(prefix: (Int) -> String) {
        val edit = editText ?: return
        val text = edit.text ?: return
        val selected = selection(edit)
        var end = selected.last
        var lineStart = text.lastIndexOf('\n', selected.first - 1) + 1
        var line = 0
        while (true) {
            val mark = prefix(line++)
            text.insert(lineStart, mark)
            end += mark.length
            val next = text.indexOf('\n', lineStart)
            if (next < 0 || next >= end) break
            lineStart = next + 1
        }
        edit.setSelection(end)
    }

    private fun askLink() {
        val edit = editText ?: return
        val link = LinkInputLayoutBinding.inflate(LayoutInflater.from(context))
        MaterialAlertDialogBuilder(context)
            .setView(link.root)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val selected = selection(edit)
                val markdown = "[${link.linkInputTitle.text}](${link.linkInputUrl.text})"
                edit.text?.replace(selected.first, selected.last, markdown)
                edit.setSelection(selected.first + markdown.length)
            }
            .show()
    }
}
