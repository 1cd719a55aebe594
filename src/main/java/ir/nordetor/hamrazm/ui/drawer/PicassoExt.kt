package ir.nordetor.hamrazm.ui.drawer

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

// Loads either a drawable resource id or an image path/URL
internal fun Picasso.load(source: Any): RequestCreator = when (source) {
    is Int -> load(source)
    is String -> load(source)
    else -> throw Throwable()
}
