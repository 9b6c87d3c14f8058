/*
 * Colours an activity's status bar from a colour string.
 */
package com.lanrania.lib_base.utils

import android.app.Activity
import android.graphics.Color

object StatusBarUtils {

    /**
     * 设置状态栏颜色
     * @param color 颜色值，如 "#E9EAF5"
     */
    fun setStatusBar(activity: Activity, color: String) {
        // parseColor throws IllegalArgumentException on a string it cannot parse.
        activity.window.statusBarColor = Color.parseColor(color)
    }
}
