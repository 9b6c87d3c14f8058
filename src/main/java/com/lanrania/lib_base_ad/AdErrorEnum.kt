/*
 * Reasons passed to RewardAdListener.onAdLoadError when a reward ad cannot be shown.
 */
package com.lanrania.lib_base_ad

enum class AdErrorEnum {
    /** 开关关闭或没有广告id，不满足展示条件 */
    AD_UNSATISFIED_SHOW,

    /** 广告加载失败 */
    AD_LOAD_FAIL
}
