/*
 * Stand-in for the ad SDK behind the ad-switch module (an ad service is not rebuilt here).
 * It keeps the AdConfig it was set up with; a reward video with the switch off (no config or no id)
 * reports AD_UNSATISFIED_SHOW, otherwise it plays straight through: show, video complete, reward, close.
 */
package com.lanrania.module_ad_switch_manager

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.RewardAdListener

object AdSwitchManger {

    private var adConfig: AdConfig? = null

    fun initAdSdkV3(application: Application, isDebug: Boolean, type: Int, adConfig: AdConfig, callback: () -> Unit) {
        this.adConfig = adConfig
        callback()
    }

    fun getAdConfig(): AdConfig? = adConfig

    fun loadRewardVideoAd(
        preload: Boolean,
        showLoading: Boolean,
        fullScreen: Boolean,
        activity: FragmentActivity,
        adId: String,
        barCode: String,
        listener: RewardAdListener,
        again: Boolean
    ) {
        if (adConfig == null || adId.isEmpty()) {
            listener.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "ad switch is off")
            return
        }
        listener.onAdShow()
        listener.onVideoComplete()
        listener.onAdReward(barCode, null)
        listener.onAdClose()
    }
}
