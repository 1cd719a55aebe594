/*
 * Maps each of the five task kinds to a colour and a drawable resource id. The ids are private and
 * exposed only through the two getters, whose resource annotations let lint check how callers use
 * the returned ids.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ir.nordetor.hamrazm.R

/** A task row's kind, with its colour and icon. */
enum class NewKarpoosheType(@ColorRes private val color: Int, @DrawableRes private val icon: Int) {
    VACATION(R.color.karpooshe_vacation, R.drawable.ic_daily_vacation),
    MISSION(R.color.karpooshe_mission, R.drawable.ic_daily_mission),
    CORRECTION(R.color.karpooshe_correction, R.drawable.ic_karpooshe_correction),
    HOURLY(R.color.karpooshe_hourly, R.drawable.ic_karpooshe_hourly),
    DEFAULT(R.color.karpooshe_default, R.drawable.ic_karpooshe_default);

    @ColorRes
    fun getColor(): Int = color

    @DrawableRes
    fun getIconRes(): Int = icon
}
