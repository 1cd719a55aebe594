package ir.nordetor.hamrazm

/** Status 0 (the next free slot is an exit) means the user is in: the swipe's next move clocks out. */
class EnteringStatusCallback(private val activity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        activity.currentSwipeableStatus = status == 0
    }
}
