/*
 * Expects ClockDemo.throwWrapped to throw a RuntimeException whose cause has the message Failed.
 */
package com.app.ui.timing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ClockDemoTest {

    @Test
    fun throwWrappedWrapsItsCheckedException() {
        val error = assertThrows(RuntimeException::class.java) { ClockDemo().throwWrapped() }
        // A missing cause fails the test with NullPointerException.
        assertEquals("Failed", error.cause!!.message)
    }
}
