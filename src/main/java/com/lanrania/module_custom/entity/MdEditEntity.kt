/*
 * Room row holding one saved editor text with the millisecond time it was saved.
 */
package com.lanrania.module_custom.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_md_edit")
data class MdEditEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val content: String,
    val curTime: Long
)
