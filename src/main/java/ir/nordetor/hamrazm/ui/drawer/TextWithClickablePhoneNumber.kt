package ir.nordetor.hamrazm.ui.drawer

import android.content.Context
import android.widget.TextView

/** The support text's view, with the context its colours come from. */
class TextWithClickablePhoneNumber(val context: Context, val textView: TextView)
