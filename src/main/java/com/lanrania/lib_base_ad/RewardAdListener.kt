/*
 * Callbacks for one reward-video ad from load to close; load errors arrive either as a bare
 * message or with an AdErrorEnum reason.
 */
package com.lanrania.lib_base_ad

import android.os.Bundle

/**
 * 激励视频广告回调
 */
interface RewardAdListener {
    fun onAdClose()
    fun onAdLoadError(errorMessage: String?)
    fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?)
    fun onAdReward(rewardValue: String?, bundle: Bundle?)
    fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?)
    fun onAdShow()
    fun onAdVideoBarClick()
    fun onSkippedVideo()
    fun onVideoComplete()
    fun onVideoError()
}
