package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/** A free-text field of a few lines, such as a request's description. */
class SimpleTextarea(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        minLines = 3
        gravity = Gravity.TOP or Gravity.START
    }
}
