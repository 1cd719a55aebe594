/*
 * Accepts a date when it is equal to or later than the point passed to from().
 */
package com.torvevo.arch.persiancalendar.datepicker

/** Allows the days from point onward. */
class DateValidatorPointForward private constructor(private val point: Long) {
    fun isValid(date: Long): Boolean = date >= point

    companion object {
        @JvmStatic
        fun from(point: Long) = DateValidatorPointForward(point)
    }
}
