/*
 * Checks AdFunClickUtils.checkShowAd against click rules loaded through AdSwitchConfigUtils, and
 * checks that with no config it never shows an ad.
 */
package com.lanrania.module_ad_switch_manager

import com.lanrania.configJson
import com.lanrania.idleUntil
import com.lanrania.module_ad_switch_manager.utils.AdFunClickUtils
import com.lanrania.module_host.MsApplication
import com.lanrania.withConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFunClickUtilsTest {

    private fun requestConfig() {
        // fetch needs Utils.getApp, which initThirdSdk sets up.
        MsApplication.context!!.initThirdSdk()
        var answered = false
        // Each request replaces the stored config, so a test sees only what its own request
        // loaded.
        AdSwitchConfigUtils.request("1001") { answered = true }
        idleUntil { answered }
    }

    private fun event(pos: Int, switch: Int, first: Int, times: Int) =
        """{"function_name": "click_model_function$pos", "function_click_switch": $switch, "first_click": $first, "click_times": $times}"""

    @Test
    fun firstClicksShowAdsThenEveryClickPastClickTimes() {
        // Position 1 is on, with first_click 1 and click_times 2; position 2 is off.
        withConfigServer(configJson(1, events = event(1, 1, 1, 2) + "," + event(2, 0, 5, 0))) { requestConfig() }
        // The first click shows an ad, the next three do not, and the fifth and sixth do.
        assertEquals(listOf(true, false, false, false, true, true), List(6) { AdFunClickUtils.checkShowAd(1) })
        assertFalse("switched off", AdFunClickUtils.checkShowAd(2))
        assertFalse("no entry", AdFunClickUtils.checkShowAd(3))
    }

    @Test
    fun noConfigShowsNoAd() {
        requestConfig()
        assertFalse(AdFunClickUtils.checkShowAd(1))
    }
}
