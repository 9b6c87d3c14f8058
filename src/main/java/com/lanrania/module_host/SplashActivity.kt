/*
 * Runs the launch screen: on first launch it shows a privacy dialog, and only on acceptance stores
 * the flag, starts third-party SDKs and fetches the ad switch config; later launches skip the
 * dialog. The config decides whether the ad SDK is initialised before the editor screen opens.
 * canJump, changed by onResume, onPause and jumpMainActivity, holds the jump until the activity is
 * resumed.
 */
package com.lanrania.module_host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils
import com.lanrania.module_ad_switch_manager.AdSwitchManger
import com.lanrania.module_custom.ui.MarkDownEditActivity
import com.lanrania.module_host.databinding.ActivitySplashLayoutBinding
import com.lanrania.module_host.dialog.PrivacyAgreementDialog

class SplashActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivitySplashLayoutBinding.inflate(layoutInflater)
    }

    private var canJump = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The flag defaults to false, so the dialog shows until accepted once; declining finishes
        // the activity without saving.
        val isShow = MMKVUtils.get("FIRST_SHOW_PRIVACY", false)
        if(!isShow){
            PrivacyAgreementDialog(this).setListener {
                if (it) {
                    MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
                    // When MsApplication.context is null the SDK start is skipped, but the ad flow
                    // still runs.
                    MsApplication.context?.initThirdSdk()
                    initAdSdk()
                } else {
                    finish()
                }
            }.show()
        }else{
            MsApplication.context?.initThirdSdk()
            initAdSdk()
        }

    }

    private fun initAdSdk() {
        AdSwitchConfigUtils.request(ChannelUtils.getNetChannel().toString()) {
            val adConfigEntity = AdSwitchConfigUtils.getAdConfigEntity()
            if (adConfigEntity != null) {
                // status 0 turns ads off, so the editor opens without initialising the ad SDK; a
                // null config does the same.
                if (adConfigEntity.ad_config.status == 0) {
                    jumpMainActivity()
                } else {
                    // sdk初始化
                    val adConfig = AdConfig()
                    adConfig.adAppId = adConfigEntity.ad_config.ad_app_id
                    adConfig.splashId = adConfigEntity.ad_config.open_screen
                    adConfig.interactionId = adConfigEntity.ad_config.new_insert_half_screen
                    adConfig.bannerId = adConfigEntity.ad_config.banner
                    adConfig.rewardVideoId = adConfigEntity.ad_config.incentive_video
                    adConfig.fullScreenVideoId = adConfigEntity.ad_config.new_insert_full_screen
                    adConfig.informationFlowId = adConfigEntity.ad_config.information
                    // Mediation is set only when ad_channel is 2.
                    adConfig.csjUseMediation = adConfigEntity.ad_config.ad_channel == 2
                    AdSwitchManger.initAdSdkV3(
                        this.application,
                        false,
                        1,
                        adConfig
                    ) {
                        // With ads on, the editor opens only from this init callback.
                        jumpMainActivity()
                    }
                }
            } else {
                // 没有配置
                jumpMainActivity()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The first onResume only sets canJump; a later resume jumps when a callback set canJump
        // while paused.
        if (canJump) {
            jumpMainActivity()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    /**
     * While resumed canJump is true, so a callback navigates at once. While paused onPause cleared
     * it, so the callback only sets it, and the next onResume sees true and calls here again to
     * navigate.
     */
    private fun jumpMainActivity() {
        if (!canJump) {
            canJump = true
        } else {
            MarkDownEditActivity.start(this)
            finish()
        }
    }

    /**
     * Not calling super makes back presses do nothing on this screen.
     */
    override fun onBackPressed() {
        //禁止返回按钮
    }
}
