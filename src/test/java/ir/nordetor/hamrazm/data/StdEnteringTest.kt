/*
 * Checks StdEntering.diff on closed, open and reversed pairs, then sums the differences with
 * TimeUtil.calc.
 */
package ir.nordetor.hamrazm.data

import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class StdEnteringTest {
    @Test
    fun aPairCountsOnlyOnceClosedAndTheTotalCarriesMinutes() {
        assertEquals("04:30", StdEntering("08:00", "12:30").diff())
        assertEquals("00:00", StdEntering("13:00", "00:00").diff())
        assertEquals("00:00", StdEntering("13:00", null).diff())
        assertEquals("00:00", StdEntering("13:40", "13:10").diff())
        // The fold starts from an empty total, which calc counts as 00:00. 04:30 plus 01:40 is 370
        // minutes, which carries into 06:10.
        assertEquals("06:10", listOf("04:30", "01:40", "00:00").fold("") { total, d -> TimeUtil.calc("+", total, d) })
    }
}
