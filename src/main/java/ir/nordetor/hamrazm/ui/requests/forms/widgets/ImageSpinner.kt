/*
 * Fills a spinner from pairs of string and drawable resources, drawing both the closed view and
 * the dropdown rows as text with an icon at the start.
 */
package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner

/** A choice among items, each shown with its picture. */
class ImageSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {
    /** items: (text, drawable) resource pairs. */
    fun setItems(items: List<Pair<Int, Int>>) {
        // The root of simple_list_item_1 is a TextView, which row relies on when it casts the
        // view.
        adapter = object : ArrayAdapter<Pair<Int, Int>>(context, android.R.layout.simple_list_item_1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
                row(super.getView(position, convertView, parent), position)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
                row(super.getDropDownView(position, convertView, parent), position)

            // Replaces the text ArrayAdapter would show, the pair's toString, with the string
            // resource; setText with an Int takes a resource id.
            private fun row(view: View, position: Int) = (view as TextView).apply {
                setText(items[position].first)
                // The start side follows the layout direction, so in a right-to-left layout the
                // icon appears on the right.
                setCompoundDrawablesRelativeWithIntrinsicBounds(items[position].second, 0, 0, 0)
            }
        }
    }
}
