/*
 * Decides for each feature position whether a click should show an ad. It uses the click-event
 * entries of the remote ad config and two click counters kept in MMKV for each position. An
 * enabled matching entry first allows an ad on each of its first first_click clicks. After that it
 * counts later clicks and allows an ad only once the earlier count passes click_times.
 */
package com.lanrania.module_ad_switch_manager.utils

import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils

object AdFunClickUtils {

    private const val CLICK_MODEL_FUNCTION: String = "click_model_function"
    private const val CLICK_TIMES: String = "CLICK_TIMES"
    private const val FIRST_CLICK: String = "FIRST_CLICK"

    /**
     * 检查是否展示广告
     * @param funPos 功能点位置
     * @return true 展示广告  false 不展示广告
     */
    fun checkShowAd(funPos: Int): Boolean {
        AdSwitchConfigUtils.getAdConfigEntity()?.apply {
            for (eventEntity in ad_click_event) {
                // Entries are matched by the prefix plus the position; for example, funPos 2
                // matches "click_model_function2".
                if (eventEntity.function_name.equals("$CLICK_MODEL_FUNCTION$funPos")) {
                    if (eventEntity.function_click_switch == 1) { // 开关开启
                        val firstClickTimes = MMKVUtils.get(FIRST_CLICK + funPos, 0)
                        if (firstClickTimes < eventEntity.first_click) {
                            MMKVUtils.save(FIRST_CLICK + funPos, firstClickTimes + 1)
                            return true
                        } else {
                            val clickTimes = MMKVUtils.get(CLICK_TIMES + funPos, 0)
                            MMKVUtils.save(CLICK_TIMES + funPos, clickTimes + 1)
                            // The count is read before it is saved + 1. With click_times 2, the
                            // stored counts 0, 1 and 2 give false, and from the fourth such click
                            // on every click gives true, because nothing here resets the counter.
                            return clickTimes > eventEntity.click_times
                        }
                    } else {
                        LogUtils.d("检查功能点${funPos}，开关未开启，不展示广告")
                    }
                }
            }
        }
        // Reached when there is no config, when no entry matches, or when the matching entry's
        // switch is off.
        return false
    }

}
