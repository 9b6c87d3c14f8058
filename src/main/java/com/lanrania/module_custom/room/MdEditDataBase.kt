/*
 * Room database for the tb_md_edit table, reached through one shared, lazily built instance.
 */
package com.lanrania.module_custom.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanrania.module_custom.entity.MdEditEntity

@Database(entities = [MdEditEntity::class], version = 1, exportSchema = true)
abstract class MdEditDataBase : RoomDatabase() {
    abstract fun mdEditDao(): MdEditDao

    companion object {
        @Volatile
        private var instance: MdEditDataBase? = null

        fun getInstance(context: Context): MdEditDataBase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context, MdEditDataBase::class.java, "books.db"
                ).build().apply { instance = this }
            }
        }
    }
}
