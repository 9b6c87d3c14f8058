/*
 * Room access to saved editor texts: loadAll returns every row newest first by curTime, and insert
 * adds a row or replaces one with the same id.
 */
package com.lanrania.module_custom.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanrania.module_custom.entity.MdEditEntity

@Dao
interface MdEditDao {

    @Query("SELECT * FROM tb_md_edit order by curTime DESC")
    fun loadAll(): MutableList<MdEditEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: MdEditEntity)
}
