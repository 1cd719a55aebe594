package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.model.LatLng
import ir.nordetor.hamrazm.util.getDefaultLatLng
import ir.nordetor.hamrazm.util.toJoinedString

/** Stands in for a map (maps are not rendered here): holds a point, the default one, and shows it. */
class GoogleMapView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    val point: LatLng = getDefaultLatLng(context)

    init {
        text = toJoinedString(point)
    }
}
