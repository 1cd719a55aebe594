/*
 * Fills an AppCompatSpinner with the integers 0 through 4 as its dropdown items.
 */
package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

/** A choice of a number from 0 to 4. */
class NumberSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    init {
        // The items are Ints, so each position holds its own value.
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, (0..4).toList())
    }
}
