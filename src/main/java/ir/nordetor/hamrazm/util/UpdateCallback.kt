package ir.nordetor.hamrazm.util

/** What UpdateChecker tells its caller when no update dialog is shown, or when it is dismissed. */
interface UpdateCallback {
    fun updateNotAvailable()
    fun internetNotAvailable()
    fun updateDismissed()
}
