/*
 * Calls getEntering with true on the given activity each time it runs.
 */
package ir.nordetor.hamrazm

class ReloadEnteringRunnable(private val activity: MainActivity) : Runnable {
    public override fun run() {
        activity.getEntering(true)
    }
}
