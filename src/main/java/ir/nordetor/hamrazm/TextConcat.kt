/*
 * Sets a TextView's text to textA followed directly by textB.
 */
package ir.nordetor.hamrazm

import android.widget.TextView

object TextConcat {
    fun setConcatenatedText(textA:String , textB:String , btn : TextView) {
        btn.text = (textA+textB)
    }
}
