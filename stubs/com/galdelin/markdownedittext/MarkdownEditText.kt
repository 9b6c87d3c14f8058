/*
 * Replacement for the Markdown library's MarkdownEditText (not served): an AppCompatEditText whose
 * renderMD() renders its Markdown into styled text through Markwon, and which a MarkdownStylesBar edits.
 */
package com.galdelin.markdownedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.noties.markwon.Markwon

class MarkdownEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val markwon = Markwon.create(context)

    fun renderMD() {
        setText(markwon.toMarkdown(text.toString()))
    }

    fun setStylesBar(stylesBar: MarkdownStylesBar) {
        stylesBar.editText = this
    }
}
