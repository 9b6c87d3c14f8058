/*
 * Reads an integer channel number from the app's own manifest meta-data.
 */
package com.lanrania.lib_base.channel

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

object ChannelUtils {

    /**
     * 渠道号，取自 AndroidManifest 的 meta-data NET_CHANNEL
     */
    fun getNetChannel(): Int {
        val app = Utils.getApp()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // A missing meta-data bundle and a missing key both give 0.
        return info.metaData?.getInt("NET_CHANNEL") ?: 0
    }
}
