/*
 * Application that publishes itself in a static field and starts MMKV at once, but starts
 * utilcode's Utils only when initThirdSdk is called.
 */
package com.lanrania.module_host

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

class MsApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs.
         */
        var context: MsApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // 隐私弹窗之前就要读取 MMKV
        MMKV.initialize(this)
    }

    /**
     * 同意隐私协议后初始化第三方 SDK
     */
    fun initThirdSdk() {
        Utils.init(this)
    }
}
