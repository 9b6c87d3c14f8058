/*
 * Checks the editor's toolbar actions through the real activity: paste, clear, Markdown rendering,
 * the styles bar and the link dialog's view binding. binding and text are read afresh on each use,
 * so they always reflect the current edit text. click runs the main looper after the click, so
 * toasts, dialogs and text changes have happened before the assertions read them.
 */
package com.lanrania.module_custom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.galdelin.markdownedittext.databinding.LinkInputLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import com.lanrania.latestToastText
import com.lanrania.module_custom.ui.MarkDownEditActivity
import com.lanrania.module_host.MsApplication
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.galdelin.markdownedittext.R as MdR

@RunWith(RobolectricTestRunner::class)
class MarkDownEditActivityTest {

    private lateinit var activity: MarkDownEditActivity
    private val binding get() = activity.binding
    private val text get() = binding.editText.text.toString()

    @Before
    fun setUp() {
        MsApplication.context!!.initThirdSdk()
        activity = Robolectric.buildActivity(MarkDownEditActivity::class.java).setup().get()
    }

    private fun click(view: View?) {
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pasteKeepsTextOnEmptyClipboardAndClearEmptiesIt() {
        binding.editText.setText("draft")
        // Robolectric's clipboard starts empty, so the paste has nothing to insert and must leave
        // the draft as it is.
        click(binding.ivCopy)
        assertEquals("draft", text)
        assertEquals("获取剪切板内容为空", latestToastText())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("md", "# pasted"))
        click(binding.ivCopy)
        // The paste replaces the whole text rather than appending it to the draft.
        assertEquals("# pasted", text)

        click(binding.ivDel)
        assertEquals("", text)
        assertEquals("清除内容完成", latestToastText())
    }

    @Test
    fun renderTurnsMarkdownIntoStyledText() {
        binding.editText.setText("# Title\n\n**bold**")
        click(binding.tvToMd)
        val rendered = binding.editText.text!!
        // Rendering replaces the source with styled text: the Markdown markers are gone, and
        // Markwon's heading and strong-emphasis spans carry the style instead.
        assertFalse(rendered.contains("#") || rendered.contains("**"))
        assertTrue(rendered.getSpans(0, rendered.length, HeadingSpan::class.java).isNotEmpty())
        assertTrue(rendered.getSpans(0, rendered.length, StrongEmphasisSpan::class.java).isNotEmpty())
        assertEquals("转换Markdown样式完成", latestToastText())
    }

    @Test
    fun stylesBarEditsTheSelection() {
        // The selection is set after the text because new text replaces the old selection.
        fun style(source: String, start: Int, end: Int, button: Int): String {
            binding.editText.setText(source)
            binding.editText.setSelection(start, end)
            click(activity.findViewById(button))
            return text
        }
        assertEquals("a **word**", style("a word", 2, 6, MdR.id.style_button_bold))
        // The selection 1..5 runs from inside one into two (which spans 4 to 6), so both lines are
        // numbered while three keeps no prefix.
        assertEquals("1. one\n2. two\nthree", style("one\ntwo\nthree", 1, 5, MdR.id.style_button_ordered_list))
        // A bare caret at 4 lies inside quote (which spans 2 to 6), so only that line gets the
        // marker.
        assertEquals("x\n> quote", style("x\nquote", 4, 4, MdR.id.style_button_quote))

        // Selecting here (4..8) and confirming the dialog replaces that word with the link built
        // from the two fields.
        style("see here", 4, 8, MdR.id.style_button_link)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(MdR.id.link_input_title)!!.setText("docs")
        dialog.findViewById<TextInputEditText>(MdR.id.link_input_url)!!.setText("https://example.org")
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("see [docs](https://example.org)", text)
    }

    @Test
    fun linkBindingNamesTheMissingView() {
        val root = LinearLayout(activity).apply {
            addView(TextInputEditText(activity).apply { id = MdR.id.link_input_title })
        }
        // Generated view binding throws NullPointerException with the resource name of the first
        // required view it cannot find. Only the title field exists here, so the URL field is the
        // one named.
        val error = assertThrows(NullPointerException::class.java) { LinkInputLayoutBinding.bind(root) }
        // The message also serves as the assertion's failure text, so a mismatch shows what was
        // named.
        assertTrue(error.message!!, error.message!!.endsWith("id/link_input_url"))
    }
}
