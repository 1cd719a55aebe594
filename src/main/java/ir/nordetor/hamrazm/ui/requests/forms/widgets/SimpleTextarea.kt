package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText

/** A several-line text field; its text is read as is. */
class SimpleTextarea(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    init {
        minLines = 3
        gravity = Gravity.TOP or Gravity.START
    }
}
