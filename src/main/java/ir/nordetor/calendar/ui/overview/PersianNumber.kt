package ir.nordetor.calendar.ui.overview

/**
 * The ASCII digits in Persian digits, leading zeros dropped unless keepZeros ("05" gives "۵").
 * Digits look the same in dark mode; darkMode is taken for the callers' sake.
 */
fun String.toPersianNumber(darkMode: Boolean, keepZeros: Boolean): String =
    (if (keepZeros) this else trimStart('0').ifEmpty { "0" }).map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
