/*
 * Starts the app from its manifest launcher intent and checks that the splash screen is the target
 * and shows the privacy dialog. It then paints both into one PNG: first the splash window, then a
 * dark scrim, then the dialog's window centred on top.
 */
package com.lanrania.module_host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.lanrania.withConfigServer
import com.lanrania.module_host.dialog.PrivacyAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The README's start: the launcher of the manifest, with the config stand-in up; writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherShowsPrivacyDialogOverSplash() = withConfigServer(File("stubs/adswitch/ad_switch_config.json").readText()) {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MsApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyAgreementDialog && dialog.isShowing)

        val screen = activity.window.decorView
        val dialogView = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // Alpha 0x99 is 153 of 255, which lays black at about 60 percent over the splash.
        canvas.drawColor(Color.argb(0x99, 0, 0, 0))
        // Centres the dialog. For example, the screen is 720px wide (360dp at xhdpi, density 2),
        // so a 600px dialog is shifted by 60px.
        canvas.translate((screen.width - dialogView.width) / 2f, (screen.height - dialogView.height) / 2f)
        dialogView.draw(canvas)
        // The target folder must already exist under the working directory, since opening the
        // stream does not create it.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
