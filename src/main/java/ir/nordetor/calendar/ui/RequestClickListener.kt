/*
 * Gets the RequestItem the user tapped in the new-request menu.
 */
package ir.nordetor.calendar.ui

interface RequestClickListener {
    fun onRequestClick(item: RequestItem)
}
