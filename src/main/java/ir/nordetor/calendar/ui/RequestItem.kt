package ir.nordetor.calendar.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One kind in the new-request menu: 0 daily mission, 1 daily vacation, 2 hourly mission,
 * 3 hourly vacation, 4 vehicle, 5 time correction.
 */
class RequestItem(val type: Int, @StringRes val textRes: Int, @DrawableRes val drawableRes: Int, val enabled: Boolean)
