/*
 * Walks IncentiveAdUtil through one feature key across three phases in a single test, each phase
 * depending on the state the one before it left: free uses, then the switch off, then a reward ad.
 */
package com.lanrania.module_ad_switch_manager

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.module_ad_switch_manager.utils.IncentiveAdUtil
import com.lanrania.module_custom.ui.MarkDownEditActivity
import com.lanrania.module_host.MsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IncentiveAdUtilTest {

    @Test
    fun threeFreeUsesThenTheRewardAdUnlocksTheFeature() {
        // Relies on Robolectric having created MsApplication; context!! throws otherwise.
        MsApplication.context!!.initThirdSdk()
        val activity = Robolectric.buildActivity(MarkDownEditActivity::class.java).setup().get()
        var runs = 0
        // Each call expects a new AlertDialog, reads its message, presses the positive button and
        // idles the main looper so the work it posted runs.
        fun clickAndConfirm(): String {
            IncentiveAdUtil.clickAdAndPayWithIncentiveMode(activity, "pic") { runs++ }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return message
        }
        // The digits kept from each message count down 3, 2, 1 across the first three clicks.
        assertEquals(listOf("3", "2", "1"), List(3) { clickAndConfirm().filter(Char::isDigit) })
        assertEquals(3, runs)

        // Switch off: no reward id, the feature runs without an ad.
        AdSwitchManger.initAdSdkV3(RuntimeEnvironment.getApplication(), false, 1, AdConfig()) {}
        // With all three free uses spent, the message reports them used up.
        assertTrue(clickAndConfirm().contains("免费次数已用完"))
        assertEquals(4, runs)

        // Ads set up: the feature runs once the watched ad closes, and the next use must watch again.
        AdSwitchManger.initAdSdkV3(RuntimeEnvironment.getApplication(), false, 1, AdConfig().apply { rewardVideoId = "reward" }) {}
        clickAndConfirm()
        assertEquals(5, runs)
        assertFalse(IncentiveAdUtil.checkIsWatchAd("pic"))
    }
}
