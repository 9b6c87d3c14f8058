/*
 * Checks the editor's Room DAO: every insert adds a row, even when its content and time repeat an
 * earlier one, and loadAll orders rows by curTime, newest first.
 */
package com.lanrania.module_custom

import com.lanrania.module_custom.entity.MdEditEntity
import com.lanrania.module_custom.room.MdEditDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MdEditDaoTest {

    @Test
    fun everyInsertAddsARowAndLoadAllListsNewestFirst() = runBlocking(Dispatchers.IO) {
        val dao = MdEditDataBase.getInstance(RuntimeEnvironment.getApplication()).mdEditDao()
        // The database is one shared instance, so rows are counted beforehand rather than assumed
        // to be zero.
        val before = dao.loadAll().size
        for (time in listOf(1L, 3L, 2L, 3L)) dao.insert(MdEditEntity(content = "same", curTime = time))
        val rows = dao.loadAll()
        assertEquals(before + 4, rows.size)
        assertEquals(listOf(3L, 3L, 2L, 1L), rows.filter { it.content == "same" }.map { it.curTime })
    }
}
