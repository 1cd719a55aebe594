/*
 * Runnable whose behavior is chosen by id: with id 0 it logs the user out by clearing the stored
 * user, starting LoginActivity in a fresh task and finishing the MainActivity passed as target.
 */
package ir.nordetor.hamrazm

import android.content.Intent
import android.os.Bundle

import ir.nordetor.hamrazm.ui.login.LoginActivity

class LogoutRunnable(private val id: Int, private val target: Any?) : Runnable {
    public override fun run() {
        when (id) {
            0 -> {
                val activity = target as MainActivity
                HamrazmApp.user = null
                val arguments = Bundle()
                val intent = Intent(
                    activity,
                    LoginActivity::class.java
                )
                // Together these flags clear the existing task, so back navigation cannot return
                // to screens of the logged-out session.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                intent.putExtras(arguments)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                // Any other id has no usable receiver and always fails
                if (target != null) throw ClassCastException()
                throw NullPointerException()
            }
        }
    }
}
