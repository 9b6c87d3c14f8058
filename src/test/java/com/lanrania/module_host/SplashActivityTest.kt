/*
 * Drives the splash screen through first-launch consent, decline, later launches and the ad config
 * answer. launch runs the lifecycle up to resume, and clickPrivacy clicks a view in the latest
 * dialog. assertGoesOnToEditor waits until the splash has started the editor and is finishing.
 * Consent is kept under FIRST_SHOW_PRIVACY, so tests that save it first skip the dialog.
 */
package com.lanrania.module_host

import com.lanrania.configJson
import com.lanrania.idleUntil
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils
import com.lanrania.module_ad_switch_manager.AdSwitchManger
import com.lanrania.module_custom.ui.MarkDownEditActivity
import com.lanrania.withConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup()

    private fun clickPrivacy(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id)!!.performClick()
    }

    private fun assertGoesOnToEditor(splash: SplashActivity) {
        // The editor starts only after background work, so the check polls with peek, which leaves
        // the intent in place for the next line to take.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MarkDownEditActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreeSavesConsentAndGoesOnWithoutAdsWhenStatusIsZero() = withConfigServer(configJson(0)) {
        val adConfigBefore = AdSwitchManger.getAdConfig()
        val splash = launch().get()
        clickPrivacy(R.id.tv_agree)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
        assertGoesOnToEditor(splash)
        assertEquals(0, AdSwitchConfigUtils.getAdConfigEntity()!!.ad_config.status)
        // The config is compared by identity with the value read before launch, not with null, so
        // a status of 0 must leave whatever config was there untouched.
        assertSame(adConfigBefore, AdSwitchManger.getAdConfig())
    }

    @Test
    fun backIsIgnoredAndDeclineClosesTheApp() {
        val splash = launch().get()
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
        clickPrivacy(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        // Declining finishes the splash without saving consent, so the next launch asks again, and
        // nothing is started.
        assertFalse(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchSkipsTheDialogAndGoesOnWithoutServer() {
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        val splash = launch().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertGoesOnToEditor(splash)
        // With no server running, no config is ever stored, yet the editor still opens.
        assertNull(AdSwitchConfigUtils.getAdConfigEntity())
    }

    @Test
    fun statusOneSetsUpTheAdSdkFromTheConfig() = withConfigServer(configJson(1, adChannel = 2)) {
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        assertGoesOnToEditor(launch().get())
        val adConfig = AdSwitchManger.getAdConfig()!!
        // Each expected id lines up with the AdConfig field in the same position, so the fetched
        // config reached the ad setup field by field.
        assertEquals(
            listOf("app", "splash", "half", "banner", "reward", "full", "feed"),
            with(adConfig) { listOf(adAppId, splashId, interactionId, bannerId, rewardVideoId, fullScreenVideoId, informationFlowId) }
        )
        // The channel value 2 given to configJson is expected to turn on csjUseMediation.
        assertTrue(adConfig.csjUseMediation)
    }

    @Test
    fun configAnsweredBeforeResumeWaitsForIt() = withConfigServer(configJson(0, appId = "early")) {
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        idleUntil { AdSwitchConfigUtils.getAdConfigEntity()?.ad_config?.ad_app_id == "early" }
        // The answer has already arrived, yet nothing is started before resume; moving on waits
        // for the activity to resume.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        controller.start().resume()
        assertGoesOnToEditor(controller.get())
    }
}
