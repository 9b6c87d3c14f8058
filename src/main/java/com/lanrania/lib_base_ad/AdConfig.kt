/*
 * Mutable holder filled field by field; an AdConfig() left as built carries no ids and has
 * mediation off.
 */
package com.lanrania.lib_base_ad

/**
 * Ad ids the ad SDK is set up with.
 */
class AdConfig {
    var adAppId: String? = null
    var splashId: String? = null
    var interactionId: String? = null
    var bannerId: String? = null
    var rewardVideoId: String? = null
    var fullScreenVideoId: String? = null
    var informationFlowId: String? = null
    var csjUseMediation: Boolean = false
}
