package ir.nordetor.hamrazm.util

object TimeUtil {
    /**
     * Adds ("+") or subtracts ("-") two "HH:mm" durations; an empty string counts as 00:00.
     * Example: calc("+", "01:40", "00:30") gives "02:10".
     */
    fun calc(op: String, a: String, b: String): String {
        val minutes = if (op == "-") toMinutes(a) - toMinutes(b) else toMinutes(a) + toMinutes(b)
        return "%02d:%02d".format(minutes / 60, minutes % 60)
    }

    private fun toMinutes(time: String): Int {
        if (time.isBlank()) return 0
        val (hours, minutes) = time.toEnglish().trim().split(":").map { it.toInt() }
        return hours * 60 + minutes
    }
}
