/*
 * Watches an EditText and, whenever its text is exactly two characters that do not start with
 * "09", discards them, writes "09" instead and moves the cursor to the end.
 */
package ir.nordetor.hamrazm.util

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

class AddPrefixWatcher(private val editText: EditText) : TextWatcher {
    private val prefix = "09"

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Editing s here fires this watcher again, but the new "09" passes the startsWith test, so
        // the recursion stops after one pass.
        if (text.length == prefix.length && !text.startsWith(prefix)) {
            s?.apply {
                clear()
                insert(0, prefix)
            }
            Selection.setSelection(editText.text, editText.text.length)
        }
    }
}
