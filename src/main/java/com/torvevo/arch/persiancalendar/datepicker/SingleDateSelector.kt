package com.torvevo.arch.persiancalendar.datepicker

/** Selects one day, as its epoch millis. */
class SingleDateSelector : DateSelector<Long> {
    private var selectedItem: Long? = null

    override fun getSelection(): Long? = selectedItem

    override fun select(selection: Long) {
        selectedItem = selection
    }
}
