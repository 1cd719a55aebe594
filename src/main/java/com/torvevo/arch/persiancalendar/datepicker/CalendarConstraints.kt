package com.torvevo.arch.persiancalendar.datepicker

/** The months the picker can show (start to end), the one it opens at, and the days it allows. */
class CalendarConstraints private constructor(
    val start: Long,
    val end: Long,
    val openAt: Long?,
    val validator: DateValidatorPointForward?
) {
    class Builder {
        private var start = 0L
        private var end = 0L
        private var openAt: Long? = null
        private var validator: DateValidatorPointForward? = null

        fun setStart(month: Long) = apply { start = month }

        fun setEnd(month: Long) = apply { end = month }

        fun setOpenAt(month: Long) = apply { openAt = month }

        fun setValidator(validator: DateValidatorPointForward) = apply { this.validator = validator }

        fun build() = CalendarConstraints(start, end, openAt, validator)
    }
}
