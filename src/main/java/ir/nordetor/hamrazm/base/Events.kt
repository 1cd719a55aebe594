package ir.nordetor.hamrazm.base

class Events {
    /**
     * isSent and isEdit may be null; check null separately from false.
     */
    data class Report(
        val isSent : Boolean? = false,
        val isEdit: Boolean? = false,
        val isBack : Boolean = false,
        val isNotForce: Boolean = false,
    )


}
