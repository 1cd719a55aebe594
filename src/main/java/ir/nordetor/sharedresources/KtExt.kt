/*
 * Converts a dp value to pixels using the system display density and truncates the result; 10 at
 * density 2.75 gives 27.
 */
package ir.nordetor.sharedresources

import android.content.res.Resources

fun Int.getDx():Int{
    return (
        Resources.getSystem().displayMetrics.density *
                this
    ).toInt()
}
