/*
 * Turns the text of a MarkdownEditText into a list of fixed-size page bitmaps. convert measures
 * the view at maxImageWidth with unbounded height and groups the layout's lines into pages that
 * fit the height left after top and bottom padding. It then draws the whole view once into a tall
 * bitmap and cuts each page's line span from it. Each slice is scaled to fit the padded area of a
 * maxImageHeight canvas filled with selBg, and centred there. The page split and the cut both read
 * the layout left by the measure pass.
 */
package com.lanrania.module_custom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.galdelin.markdownedittext.MarkdownEditText

/**
 * padding is given in dp and turned into pixels with the context's density; selBg must be a string
 * Color.parseColor accepts, or decoration throws IllegalArgumentException.
 */
class MarkdownToImageConverter(
    private val maxImageWidth: Int,  // 最大宽度
    private val maxImageHeight: Int,  // 最大高度
    private val padding: Int,        // 内边距
    private val selBg: String,       // 选择背景色
    private val context: Context
) {
    // 主转换方法：将Markdown文本转为图片列表
    fun convert(editText: MarkdownEditText): List<Bitmap> {
        // 1. 测量文本布局
        val (lineInfos, totalHeight) = measureTextLayout(editText)

        // 2. 计算分页
        val pageRanges = calculatePageRanges(lineInfos)

        // 3. 渲染页面
        return renderPages(editText, pageRanges, totalHeight)
    }

    // 测量文本布局信息
    private fun measureTextLayout(editText: AppCompatEditText): Pair<List<LineInfo>, Int> {
        // 设置测量尺寸（固定宽度，高度自适应）
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            maxImageWidth,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        // EXACTLY width with UNSPECIFIED height makes the text wrap at maxImageWidth and grow to
        // its full height, so the layout afterwards holds every line.
        editText.measure(widthSpec, heightSpec)
        val layout = editText.layout

        // 收集每行的位置信息
        val lineInfos = mutableListOf<LineInfo>()
        // Line tops and bottoms are in layout coordinates, without the view's padding.
        for (i in 0 until layout.lineCount) {
            lineInfos.add(
                LineInfo(
                    top = layout.getLineTop(i),
                    bottom = layout.getLineBottom(i),
                    lineIndex = i
                )
            )
        }

        // measuredHeight实际上是多行文本+padding的总高度
        return lineInfos to editText.measuredHeight
    }

    // 计算分页范围
    private fun calculatePageRanges(lineInfos: List<LineInfo>): List<IntRange> {
        // Example: maxImageHeight 1000, padding 20 dp at density 2 gives 40 px per side and
        // usableHeight 920; with 50 px lines, 18 lines fill 900 px, the 19th would make 950, so a
        // new page starts at index 18.
        val usableHeight = maxImageHeight - dpToPx(padding, context) * 2
        val ranges = mutableListOf<IntRange>()

        var pageStartLine = 0
        var currentHeight = 0

        lineInfos.forEachIndexed { index, lineInfo ->
            // 计算当前行高度
            val lineHeight = lineInfo.bottom - lineInfo.top

            // The first line of a page is always taken, even when taller than usableHeight, so
            // every page holds at least one line.
            if (currentHeight == 0) {
                // 页面第一行
                currentHeight += lineHeight
            } else if (currentHeight + lineHeight <= usableHeight) {
                // 当前行可以放入当前页
                currentHeight += lineHeight
            } else {
                // 当前行无法放入，创建新页
                ranges.add(pageStartLine until index)
                pageStartLine = index
                currentHeight = lineHeight
            }
        }

        // 添加最后一页
        if (pageStartLine <= lineInfos.lastIndex) {
            // With no lines lastIndex is -1, so no range is added and convert returns an empty
            // list.
            ranges.add(pageStartLine..lineInfos.lastIndex)
        }

        return ranges
    }

    // 渲染所有页面
    private fun renderPages(
        editText: AppCompatEditText,
        pageRanges: List<IntRange>,
        totalHeight: Int
    ): List<Bitmap> {
        // Every page is a slice of this single drawing, so all pages share one draw pass.
        val fullBitmap = renderToFullBitmap(editText, totalHeight)
        val layout = editText.layout
        val bitmaps = mutableListOf<Bitmap>()

        for (range in pageRanges) {
            val startLine = range.first
            val endLine = range.last

            // Pages are cut on line boundaries from the same layout used to measure, moved down by
            // the top padding that the view draws above its layout.
            val top = layout.getLineTop(startLine) + editText.totalPaddingTop
            val bottom = layout.getLineBottom(endLine) + editText.totalPaddingTop
            val pageHeight = bottom - top

            // 裁剪页面区域
            val pageBitmap = Bitmap.createBitmap(
                fullBitmap,
                0,
                top,
                fullBitmap.width,
                pageHeight
            )
            // 添加装饰
            bitmaps.add(addStyledDecoration(pageBitmap, pageHeight))
        }

        return bitmaps
    }

    // 渲染到完整的Bitmap
    private fun renderToFullBitmap(view: View, height: Int): Bitmap {
        // height is the measured height, so the bitmap spans the text plus the view's vertical
        // padding; RGB_565 keeps no alpha channel.
        val bitmap = Bitmap.createBitmap(maxImageWidth, height,Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Laying out at the width used for measuring keeps the line wrapping, and so the line
        // offsets used for paging, the same.
        view.layout(0, 0, maxImageWidth, height)
        view.draw(canvas)
        return bitmap
    }

    // 添加装饰（缩放并添加内边距）
    private fun addStyledDecoration(source: Bitmap, contentHeight: Int): Bitmap {
        // 计算可用空间
        val contentPadding = dpToPx(padding, context)

        // 创建最终图像（包含内边距）
      val finalBitmap =  Bitmap.createBitmap(maxImageWidth, maxImageHeight, Bitmap.Config.RGB_565)
        // The output is always maxImageWidth by maxImageHeight, whatever the page's content
        // height.
        val canvas = Canvas(finalBitmap)

        // 绘制背景
        canvas.drawColor(Color.parseColor(selBg))

        // 计算内容区域
        val contentRect = Rect(
            contentPadding,
            contentPadding,
            maxImageWidth - contentPadding,
            maxImageHeight - contentPadding
        )

        // 计算缩放参数
        val finalScale = minOf(
            contentRect.width().toFloat() / source.width,
            contentRect.height().toFloat() / contentHeight
        )
        // Example: width 1080 and page height 900 with a 40 px padding give a 1000 by 920 content
        // area; scales 0.926 and 1.022, the smaller wins, so the slice becomes 1000 by 833 and is
        // centred 43 px below the content top.
        val finalScaledWidth = (source.width * finalScale).toInt()
        val finalScaledHeight = (contentHeight * finalScale).toInt()

        // 计算居中位置
        val left = contentRect.left + (contentRect.width() - finalScaledWidth) / 2
        val top = contentRect.top + (contentRect.height() - finalScaledHeight) / 2

        // 绘制缩放后的内容
        canvas.drawBitmap(
            source,
            Rect(0, 0, source.width, contentHeight),
            Rect(left, top, left + finalScaledWidth, top + finalScaledHeight),
            null
        )

        return finalBitmap
    }

    // dp转px工具方法
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // The product is truncated toward zero, e.g. 15 dp at density 2.75 gives 41 px.
        return (dp * density).toInt()
    }

    // 行信息数据类
    private data class LineInfo(val top: Int, val bottom: Int, val lineIndex: Int)
}
