/*
 * Drives the Markdown editor's picture export through its UI under Robolectric with native
 * graphics, so page bitmaps hold real pixels. Every click goes through click, which runs the main
 * looper afterwards so that shown dialogs and fragment changes have landed before anything is
 * read. dialog fetches the one attached fragment of a type. pages opens the export dialog and
 * collects the bitmap of every page it shows.
 */
package com.lanrania.module_custom

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.lanrania.idleUntil
import com.lanrania.module_custom.dialog.ConfigDialog
import com.lanrania.module_custom.dialog.TextToPicDialog
import com.lanrania.module_custom.room.MdEditDataBase
import com.lanrania.latestToastText
import com.lanrania.module_custom.ui.MarkDownEditActivity
import com.lanrania.module_host.MsApplication
import com.litao.slider.NiftySlider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakePicturesTest {

    private lateinit var activity: MarkDownEditActivity

    @Before
    fun setUp() {
        MsApplication.context!!.initThirdSdk()
        activity = Robolectric.buildActivity(MarkDownEditActivity::class.java).setup().get()
    }

    /**
     * Robolectric's main looper holds posted work until it is idled, so without this a clicked
     * dialog would not yet be shown or attached.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View?) {
        view!!.performClick()
        idle()
    }

    /**
     * single throws unless exactly one fragment of the type is attached, so each lookup also
     * checks that no duplicate dialog is open.
     */
    private inline fun <reified T> dialog() = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun pages(): List<android.graphics.Bitmap> {
        click(activity.binding.tvToPic)
        val pics = dialog<TextToPicDialog>().requireView().findViewById<LinearLayout>(R.id.ll_pics)!!
        // Every child of ll_pics must be an ImageView holding a BitmapDrawable, or the casts
        // throw; the list keeps the row's order, first page first.
        return List(pics.childCount) { ((pics.getChildAt(it) as ImageView).drawable as BitmapDrawable).bitmap }
    }

    private fun touch(view: View, action: Int, x: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.height / 2f, 0))

    @Test
    fun configChoicesReachThePagesAndOnlyItsBackControlClosesIt() {
        click(activity.binding.tvConfig)
        val config = dialog<ConfigDialog>()
        val view = config.requireView()

        click(view.findViewById(R.id.tv_sel_bg))
        // The background choice is not a fragment, so it is taken as the latest shown AlertDialog.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val bars = ArrayList<SeekBar>()
        fun collect(v: View) {
            // The walk is depth-first, so the bars come out in layout order; setting the first
            // three to 255, 0, 0 gives the Color.RED that the pixel check at the end expects.
            if (v is SeekBar) bars.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(picker.window!!.decorView)
        listOf(255, 0, 0).forEachIndexed { i, value -> bars[i].progress = value }
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE))

        val slider = view.findViewById<NiftySlider>(R.id.slider_progress)!!
        // A press and release on the last pixel of the width push the slider to its top value.
        touch(slider, MotionEvent.ACTION_DOWN, slider.width - 1f)
        touch(slider, MotionEvent.ACTION_UP, slider.width - 1f)
        assertEquals(50, slider.value.toInt())
        // The size is chosen last, so only its own report carries it to the editor.
        click(view.findViewById(R.id.rb_1))

        config.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(config.dialog!!.isShowing)
        click(view.findViewById(R.id.tv_back))
        assertFalse(config.isAdded)

        activity.binding.editText.setText("第一段\n\n第二段\n\n第三段")
        // The three short paragraphs must fit one page, or single fails; 1080 by 1080 is the size
        // chosen with rb_1.
        val page = pages().single()
        assertEquals(1080 to 1080, page.width to page.height)
        // Padding 50dp of plain background on the left edge, where the text would start at 10dp.
        val density = activity.resources.displayMetrics.density
        // Only columns up to 40dp are checked, which lies inside the 50dp padding but past the
        // 10dp text start, so text drawn at the default padding fails the check; at density 1 this
        // covers columns 0 to 39 on all 1080 rows.
        assertTrue((0 until page.height).all { y -> (0 until (40 * density).toInt()).all { page.getPixel(it, y) == Color.RED } })
    }

    @Test
    fun dialogsOpenAtRecreationCloseAndTheEditorGoesOn() {
        val controller = Robolectric.buildActivity(MarkDownEditActivity::class.java).setup()
        activity = controller.get()
        click(activity.binding.tvConfig)
        activity.binding.editText.setText("第一段")
        // The config dialog opened above is still open, so two dialogs are up when the activity is
        // recreated.
        pages()
        // Rotation or process restore: the fragment manager recreates each open dialog.
        activity = controller.recreate().get()
        idle()
        // Neither dialog fragment comes back after recreate, so the config dialog has to be opened
        // again by hand.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        click(activity.binding.tvConfig)
        click(dialog<ConfigDialog>().requireView().findViewById(R.id.rb_3))
        click(dialog<ConfigDialog>().requireView().findViewById(R.id.tv_back))
        assertEquals(1080 to 1920, pages().single().run { width to height })
    }

    @Test
    fun savesEveryPageClosesToWhiteAndStoresTheText() {
        activity.binding.editText.setText((1..200).joinToString("\n") { "第 $it 行" })
        val pages = pages()
        assertTrue(pages.size > 1)
        assertTrue(pages.all { it.width == 1242 && it.height == 1660 })

        click(dialog<TextToPicDialog>().requireView().findViewById(R.id.tv_save))
        // The count must match exactly, so the Pictures folder should hold only the files from
        // this save.
        val files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertEquals(pages.size, files.size)
        assertTrue(files.all { BitmapFactory.decodeStream(it.inputStream()).run { width == 1242 && height == 1660 } })
        assertEquals("已保存 ${pages.size} 张图片", latestToastText())

        click(dialog<TextToPicDialog>().requireView().findViewById(R.id.tv_cancel))
        assertEquals(Color.WHITE, (activity.binding.editText.background as ColorDrawable).color)

        val dao = MdEditDataBase.getInstance(activity).mdEditDao()
        // The text is stored in the background, so this polls until a row that starts with the
        // first line appears. The query runs on the IO dispatcher because Room refuses main-thread
        // queries unless the database allows them.
        idleUntil { runBlocking(Dispatchers.IO) { dao.loadAll() }.any { it.content.startsWith("第 1 行") } }
    }
}
