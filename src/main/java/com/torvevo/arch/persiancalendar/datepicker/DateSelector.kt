package com.torvevo.arch.persiancalendar.datepicker

/** Holds what the picker has selected so far, as S. */
interface DateSelector<S> {
    fun getSelection(): S?

    fun select(selection: Long)
}
