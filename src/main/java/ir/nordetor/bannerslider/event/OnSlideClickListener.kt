/*
 * Gets the zero-based position of the slide that Slider saw tapped.
 */
package ir.nordetor.bannerslider.event

interface OnSlideClickListener {
    fun onSlideClick(position: Int)
}
