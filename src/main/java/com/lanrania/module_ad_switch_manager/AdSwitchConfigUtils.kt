/*
 * Fetches the switch config on a new background thread per request; the main thread then stores
 * the result and runs the callback, so getAdConfigEntity read in the callback sees it, and a
 * failure clears any earlier config.
 */
package com.lanrania.module_ad_switch_manager

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.lanrania.module_ad_switch_manager.entity.AdSwitchConfigEntity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * 广告开关配置：从 AndroidManifest 的 meta-data AD_SWITCH_CONFIG_URL 请求渠道的配置
 */
object AdSwitchConfigUtils {

    /**
     * Written only on the main thread; null before the first answer.
     */
    private var adConfigEntity: AdSwitchConfigEntity? = null

    fun getAdConfigEntity(): AdSwitchConfigEntity? = adConfigEntity

    /**
     * 请求配置；成功与否都在主线程回调，失败时配置为空
     */
    fun request(channel: String, callback: () -> Unit) {
        Thread {
            val entity = runCatching { fetch(channel) }
                .onFailure { LogUtils.e("广告开关配置请求失败", it) }
                .getOrNull()
            Handler(Looper.getMainLooper()).post {
                adConfigEntity = entity
                callback()
            }
        }.start()
    }

    private fun fetch(channel: String): AdSwitchConfigEntity {
        val app = Utils.getApp()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // Example: channel "a b" is encoded as a+b and appended as ?channel=a+b.
        val url = info.metaData.getString("AD_SWITCH_CONFIG_URL") + "?channel=" + URLEncoder.encode(channel, "UTF-8")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Timeouts must be set before responseCode is read, because reading it opens the
            // connection.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            // A non-200 status throws, with a message such as "HTTP 404", and request turns that
            // into null.
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "HTTP ${connection.responseCode}" }
            val json = connection.inputStream.bufferedReader().use { it.readText() }
            return GsonUtils.fromJson(json, AdSwitchConfigEntity::class.java)
        } finally {
            connection.disconnect()
        }
    }
}
