package ir.nordetor.hamrazm.data.model

import ir.nordetor.hamrazm.util.TimeUtil

/** One enter/exit pair of "HH:mm" times; "00:00", empty or null is a time not yet recorded. */
class StdEntering(var enter: String? = null, var exit: String? = null) {
    /** The time from enter to exit, "00:00" while either is missing or exit is not after enter. */
    fun diff(): String {
        val enter = enter.takeUnless { it.isNullOrEmpty() || it == "00:00" } ?: return "00:00"
        val exit = exit.takeUnless { it.isNullOrEmpty() || it == "00:00" } ?: return "00:00"
        return TimeUtil.calc("-", exit, enter).takeUnless { "-" in it } ?: "00:00"
    }
}
