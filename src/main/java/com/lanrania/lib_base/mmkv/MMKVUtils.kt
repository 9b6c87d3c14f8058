/*
 * Typed get and save pairs over MMKV's default instance, which is looked up afresh on each call.
 */
package com.lanrania.lib_base.mmkv

import com.tencent.mmkv.MMKV

/**
 * Key-value storage on MMKV's default instance; MMKV.initialize runs in the application first.
 */
object MMKVUtils {

    /**
     * Returns default when the key has never been saved; for example get("k", 3) on an empty store
     * gives 3.
     */
    fun get(key: String, default: Int): Int = MMKV.defaultMMKV().decodeInt(key, default)

    fun get(key: String, default: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, default)

    fun save(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun save(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
