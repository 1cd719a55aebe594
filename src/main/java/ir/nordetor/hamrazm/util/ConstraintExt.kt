/*
 * Adds a ConstraintSet shortcut that pins the given layout's bottom edge to the parent's bottom
 * with zero margin.
 */
package ir.nordetor.hamrazm.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintSet.bottomToParent(layout: ConstraintLayout){
   connect(layout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
}
