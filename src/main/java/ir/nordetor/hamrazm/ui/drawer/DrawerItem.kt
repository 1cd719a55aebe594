/*
 * One drawer row; its id becomes the view tag that DrawerMenu dispatches clicks on.
 */
package ir.nordetor.hamrazm.ui.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DrawerItem(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int)
