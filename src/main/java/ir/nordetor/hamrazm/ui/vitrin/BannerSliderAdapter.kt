/*
 * Feeds a banner slider one image slide per RowSlide, each bound from that slide's img.
 */
package ir.nordetor.hamrazm.ui.vitrin

import ir.nordetor.bannerslider.ImageSlideViewHolder
import ir.nordetor.bannerslider.SliderAdapter
import ir.nordetor.hamrazm.data.model.RowSlide

class BannerSliderAdapter(private val slides: List<RowSlide>) : SliderAdapter() {
    override fun getItemCount() = slides.size

    override fun onBindImageSlide(position: Int, viewHolder: ImageSlideViewHolder) = viewHolder.bindImageSlide(slides[position].img)
}
