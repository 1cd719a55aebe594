/*
 * Makes the referenced CompoundButtons act as one exclusive choice and remembers the id chosen
 * last.
 */
package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintHelper

/**
 * Keeps one of the buttons it references (constraint_referenced_ids) checked, wherever they sit
 * in the ConstraintLayout.
 */
class RadioGroup(context: Context, attrs: AttributeSet?) : ConstraintHelper(context, attrs) {
    var m_nCurrentSelectedViewId = View.NO_ID
        private set

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A tap first toggles the button itself, then Check checks it again, so tapping a checked
        // button can't turn it off.
        for (id in referencedIds) (parent as View).findViewById<View>(id).setOnClickListener { Check(id) }
    }

    fun Check(id: Int) {
        m_nCurrentSelectedViewId = id
        // Every referenced view must be a CompoundButton under the same parent, or this lookup
        // fails.
        for (other in referencedIds) (parent as View).findViewById<CompoundButton>(other).isChecked = other == id
    }
}
