/*
 * Lets a caller pass an object expression that overrides only, for example, onAdClose and
 * onAdReward.
 */
package com.lanrania.lib_base_ad

import android.os.Bundle

/**
 * [RewardAdListener] whose callbacks do nothing; override the ones needed.
 */
open class SimpleAdListener : RewardAdListener {
    override fun onAdClose() {}
    /**
     * The two load-error overloads are separate no-ops: overriding one leaves calls to the other
     * silent.
     */
    override fun onAdLoadError(errorMessage: String?) {}
    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {}
    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {}
    override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {}
    override fun onAdShow() {}
    override fun onAdVideoBarClick() {}
    override fun onSkippedVideo() {}
    override fun onVideoComplete() {}
    override fun onVideoError() {}
}
