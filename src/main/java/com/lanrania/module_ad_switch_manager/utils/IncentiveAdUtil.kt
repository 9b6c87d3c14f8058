/*
 * Gates a feature behind free uses or a rewarded video. Each adKey starts with three free uses
 * stored in MMKV. While any remain, a dialog that cannot be cancelled spends one and runs the
 * action. Once they are spent, a second dialog loads a reward video through AdSwitchManger. The
 * action runs when the ad closes after a reward or a completed video has set the in-memory watched
 * flag for that key, or at once when loading reports AD_UNSATISFIED_SHOW. incentiveModeEvent only
 * relays the loader's callbacks to the caller's listener.
 */
package com.lanrania.module_ad_switch_manager.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.RewardAdListener
import com.lanrania.lib_base_ad.SimpleAdListener
import com.lanrania.module_ad_switch_manager.AdSwitchManger

/**
 * @desc   激励广告流程
 */
object IncentiveAdUtil {

    /**
     * 存储 广告模块 是否看完视频
     */
    private val watchedAd = HashMap<String, Boolean>()


    /**
     * 获取免费次数存储
     * @param adKey 对应广告模块
     * @return 免费次数
     */
    private fun getFreeCount(adKey: String): Int {
        // With nothing stored, the count is 3; the key is "free_ad" followed by adKey.
        return MMKVUtils.get("free_ad$adKey", 3)
    }

    /**
     * 免费次数使用
     */
    private fun useFree(adKey: String, count: Int) {
        // The write uses the count read when the dialog was built, so a count of 0 is never
        // written back as -1.
        if (count > 0) {
            MMKVUtils.save("free_ad$adKey", count - 1)
        }
    }

    /**
     * 判断是否看完广告
     *
     * @param adKey 对应广告模块
     * @return true: 看完, false: 未看完
     */
    @JvmStatic
    fun checkIsWatchAd(adKey: String): Boolean {
        // A key that was never set reads as null, which counts as not watched.
        return true == watchedAd[adKey]
    }

    /**
     * 默认使用的是激励视频id
     * @param activity TopActivity
     * @param adKey Ad模块的key 用作最大免费次数使用判断
     * @param doSomething 我的需求/功能点，会根据  是否有免费次数 and 是否看完广告 来执行功能点
     */
    @JvmStatic
    fun clickAdAndPayWithIncentiveMode(
        activity: FragmentActivity,
        adKey: String,
        doSomething: () -> Unit
    ) {
        val freeCount = getFreeCount(adKey)
        if (freeCount > 0) {
            //弹窗提示使用免费次数
            MaterialAlertDialogBuilder(activity)
                .setTitle("提醒")
                .setMessage("免费使用次数还剩${freeCount}次")
                .setCancelable(false)
                .setPositiveButton("确定") { _, _ ->
                    //使用掉一个免费的
                    useFree(adKey, freeCount)
                    // The action runs only after the user confirms, because the dialog cannot be
                    // dismissed any other way.
                    doSomething.invoke()
                }
                .show()
        } else {
            //走激励模式，先看完广告
            val adConfig = AdSwitchManger.getAdConfig()
            val rewardVideoId = adConfig?.rewardVideoId
            // The current time in milliseconds is passed to the loader as this request's marker.
            val barCode = System.currentTimeMillis().toString()
            val adCallback = object : SimpleAdListener() {

                override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                    when (errorCode) {
                        AdErrorEnum.AD_UNSATISFIED_SHOW -> {
                            //开关问题
                            doSomething.invoke()
                            // The action has already run here, so the flag is cleared for the next
                            // unlock.
                            watchedAd[adKey] = false
                        }
                        else -> {
                            ToastUtils.showShort("广告加载异常~")
                        }
                    }
                }

                // This is called whether or not a reward arrived, so the action runs only if
                // onAdReward or onVideoComplete has set the flag.
                override fun onAdClose() {
                    /**
                     * 没有看完,不能使用
                     */
                    if (checkIsWatchAd(adKey)) {
                        doSomething.invoke()
                        // Clearing the flag means a later close without a new reward does not run
                        // the action again.
                        watchedAd[adKey] = false
                    }
                }

                override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                    // A reward and a completed video each mark the key as watched, and either is
                    // enough. The flag lives only in memory, so it is lost when the process ends.
                    watchedAd[adKey] = true
                }

                override fun onVideoComplete() {
                    super.onVideoComplete()
                    watchedAd[adKey] = true
                }
            }
            MaterialAlertDialogBuilder(activity)
                .setTitle("提醒")
                .setMessage("免费次数已用完，观看激励广告免费解锁功能")
                .setCancelable(false)
                .setPositiveButton("立刻观看") { _, _ ->
                    val adId: String = if (rewardVideoId.isNullOrEmpty()) {
                        //未获取的adid
                        ""
                    } else {
                        // A missing config or reward id leaves adId empty, and it is passed on
                        // unchanged.
                        rewardVideoId
                    }
                    // The ad is requested only when the user taps the button, not when the dialog
                    // opens.
                    incentiveModeEvent(activity, adCallback, adId, barCode)
                }
                .show()
        }
    }

    /**
     * 激励广告流程，看完才给回调
     * @param activity 上下文
     * @param adCallback 广告回调
     * @param rewardId 激励广告id
     * @param barCode 激励广告标记
     */
    @JvmStatic
    fun incentiveModeEvent(
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        rewardId: String,
        barCode: String
    ) {
        //请求激励视频广告
        AdSwitchManger.loadRewardVideoAd(
            false,
            false,
            false,
            activity,
            rewardId,
            barCode,
            object : RewardAdListener {

                // Each override forwards the event to adCallback when it is non-null; when
                // adCallback is null, the events are dropped.
                override fun onAdClose() {
                    adCallback?.onAdClose()
                }

                override fun onAdLoadError(errorMessage: String?) {
                    adCallback?.onAdLoadError(errorMessage)
                }

                override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                    adCallback?.onAdLoadError(errorCode,errorMessage)
                }

                override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                    adCallback?.onAdReward(rewardValue, bundle)
                }

                override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {
                    adCallback?.onAdRewardAgain(rewardValue, bundle)
                }

                override fun onAdShow() {
                    adCallback?.onAdShow()
                }

                override fun onAdVideoBarClick() {
                    adCallback?.onAdVideoBarClick()
                }

                override fun onSkippedVideo() {
                    adCallback?.onSkippedVideo()
                }

                override fun onVideoComplete() {
                    adCallback?.onVideoComplete()
                }

                override fun onVideoError() {
                    adCallback?.onVideoError()
                }
            },
            false
        )
    }
}
