/*
 * Fixed output picture sizes in pixels, each with a display label.
 */
package com.lanrania.module_custom.entity

enum class SizeEntity(val width: Int, val height: Int, val desc: String) {
    WX(1080, 1080, "微信 1:1"),
    XHS(1242, 1660, "小红书 3:4"),
    DY(1080, 1920, "抖音 9:16")
}
