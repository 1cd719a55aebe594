/*
 * Handles a remove-or-back click. For classId 0 it empties the Chip's views and calls onRemoved,
 * as Chip's own remove icon does; for any other value it pops the fragment's navigation back
 * stack.
 */
package ir.nordetor.hamrazm.widgets

import android.view.View

import androidx.navigation.fragment.findNavController

import ir.nordetor.hamrazm.ui.login.steps.LoginCodeFragment

// classId 0: target is a Chip; any other value: target is a LoginCodeFragment
class ChipRemoveOrBackListener(val classId: Int, val target:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                (target as Chip).run {
                    removeAllViews()
                    listener?.onRemoved()
                }
            }
            else -> {
                (target as LoginCodeFragment).findNavController()
                    .popBackStack()
            }
        }
    }
}
