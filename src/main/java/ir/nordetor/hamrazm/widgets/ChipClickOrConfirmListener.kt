/*
 * Routes one click to one of two targets chosen by classId: a Chip's onClicked callback or a
 * LoginCodeFragment's code confirmation. If target does not match classId, the cast throws
 * ClassCastException.
 */
package ir.nordetor.hamrazm.widgets

import android.view.View
import android.widget.Toast

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.ui.login.steps.LoginCodeFragment

// classId 0: target is a Chip; any other value: target is a LoginCodeFragment
class ChipClickOrConfirmListener(val classId: Int, val target:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                (target as Chip).listener?.onClicked()
            }
            else -> {
                (target as LoginCodeFragment).run {
                    // Only a four-character code is confirmed; for example, "123" shows the
                    // full-code toast and confirm is not called.
                    if (code.length != 4) {
                        Toast.makeText(
                            context,
                            R.string.login_enter_full_code,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else {
                        confirm(code)
                    }
                }
            }
        }
    }
}
