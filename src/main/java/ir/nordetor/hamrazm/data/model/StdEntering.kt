package ir.nordetor.hamrazm.data.model

/** One entering of a day: its enter and exit times ("HH:mm"), either of which may be missing. */
class StdEntering(var enter: String? = null, var exit: String? = null)
