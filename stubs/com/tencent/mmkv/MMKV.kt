/*
 * Replacement for com.tencent.mmkv.MMKV: the served library's native part does not load on the JVM.
 * Only the members the app calls, storing in SharedPreferences.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun decodeInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun encode(key: String, value: Int): Boolean = preferences.edit().putInt(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    companion object {
        private var context: Context? = null

        // This returns nothing, whereas MMKV's initialize returns the root directory it stores in.
        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val context = checkNotNull(context) { "MMKV.initialize has not been called" }
            return MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
        }
    }
}
