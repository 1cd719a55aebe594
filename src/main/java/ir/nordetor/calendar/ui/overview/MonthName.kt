package ir.nordetor.calendar.ui.overview

/** The Persian month names, Farvardin first. */
object MonthName {
    val allMonthsName = arrayOf("فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
}
