/*
 * Tests how MarkdownToImageConverter splits a MarkdownEditText into pages, with native graphics so
 * that pixels can be read. editText sets font padding off, a white background, an optional top
 * padding and a text size in pixels, so that line heights are equal and can be measured.
 */
package com.lanrania.module_custom

import android.graphics.Color
import android.util.TypedValue
import com.galdelin.markdownedittext.MarkdownEditText
import com.lanrania.module_custom.utils.MarkdownToImageConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarkdownToImageConverterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun editText(text: String, textSizePx: Float, paddingTop: Int = 0) = MarkdownEditText(context).apply {
        includeFontPadding = false
        setBackgroundColor(Color.WHITE)
        setPadding(0, paddingTop, 0, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        setText(text)
    }

    @Test
    fun pagesHoldWholeLinesAtTheChosenSizeAndBackground() {
        val edit = editText((1..40).joinToString("\n") { "line $it" }, 20f)
        val pages = MarkdownToImageConverter(400, 300, 10, "#00FF00", context).convert(edit)
        val lineHeight = edit.layout.getLineBottom(1) - edit.layout.getLineTop(1)
        // The padding counts as dp times the truncated density, once at the top and once at the
        // bottom, and the page count is a ceiling division. For example, at density 1 with a line
        // height of 23: 280 / 23 = 12 lines per page, and (40 + 11) / 12 = 4 pages.
        val linesPerPage = (300 - 2 * 10 * context.resources.displayMetrics.density.toInt()) / lineHeight
        assertEquals((40 + linesPerPage - 1) / linesPerPage, pages.size)
        for (page in pages) {
            assertEquals(400 to 300, page.width to page.height)
            assertEquals(Color.GREEN, page.getPixel(0, 0))
        }
    }

    @Test
    fun aLineTallerThanThePageGetsItsOwnPage() {
        val pages = MarkdownToImageConverter(400, 300, 10, "#FFFFFF", context).convert(editText("A\nB", 400f))
        // At 400px each line is taller than the 300px page, yet each line still yields exactly one
        // page.
        assertEquals(2, pages.size)
    }

    @Test
    fun eachPageShowsItsOwnLineBelowTheTopPadding() {
        val pages = MarkdownToImageConverter(400, 150, 0, "#FFFFFF", context).convert(editText("A\nB\nC", 100f, 200))
        assertEquals(3, pages.size)
        for (page in pages) {
            // With 200px of top padding and 150px pages, a page cut from the very top of the view
            // would be blank, so a non-white pixel on every page shows that a line was drawn
            // there.
            assertTrue((0 until page.height).any { y -> (0 until page.width).any { page.getPixel(it, y) != Color.WHITE } })
        }
    }
}
