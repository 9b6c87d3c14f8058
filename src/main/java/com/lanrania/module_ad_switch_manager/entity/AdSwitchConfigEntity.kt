package com.lanrania.module_ad_switch_manager.entity

/**
 * 广告开关配置，字段名与接口返回一致
 */
data class AdSwitchConfigEntity(
    var ad_config: AdConfigEntity = AdConfigEntity(),
    var ad_click_event: List<AdClickEventEntity> = emptyList()
)

/**
 * @param status 0 关闭广告
 * @param ad_channel 2 使用聚合
 */
data class AdConfigEntity(
    var status: Int = 0,
    var ad_app_id: String? = null,
    var open_screen: String? = null,
    var new_insert_half_screen: String? = null,
    var banner: String? = null,
    var incentive_video: String? = null,
    var new_insert_full_screen: String? = null,
    var information: String? = null,
    var ad_channel: Int = 0
)

/**
 * 功能点点击广告规则
 * @param function_name click_model_function 加功能点位置
 * @param function_click_switch 1 开启
 * @param first_click 前几次点击都展示广告
 * @param click_times 之后间隔的点击次数
 */
data class AdClickEventEntity(
    var function_name: String = "",
    var function_click_switch: Int = 0,
    var first_click: Int = 0,
    var click_times: Int = 0
)
