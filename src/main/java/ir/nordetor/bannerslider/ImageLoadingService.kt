package ir.nordetor.bannerslider

import android.widget.ImageView

/** Loads a slide's image address into its view (the app gives one to Slider.imageLoadingService). */
interface ImageLoadingService {
    fun loadImage(url: String?, imageView: ImageView)
}
