package ir.nordetor.hamrazm.data.model

/** A day's entering times in order (enter, exit, enter, ...); a slot not yet used is null. */
data class Entering(
    val tc1: String?, val tc2: String?, val tc3: String?, val tc4: String?,
    val tc5: String?, val tc6: String?, val tc7: String?, val tc8: String?,
    val tc9: String?, val tc10: String?, val tc11: String?, val tc12: String?,
)
