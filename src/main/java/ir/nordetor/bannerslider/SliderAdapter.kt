package ir.nordetor.bannerslider

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The slides of a Slider: how many, and which image each shows. */
abstract class SliderAdapter {
    abstract fun getItemCount(): Int

    abstract fun onBindImageSlide(position: Int, viewHolder: ImageSlideViewHolder)
}

class ImageSlideViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    fun bindImageSlide(url: String?) = Slider.imageLoadingService.loadImage(url, imageView)
}
