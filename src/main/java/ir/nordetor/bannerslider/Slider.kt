/*
 * Wraps a ViewPager2 that fills the frame and turns a SliderAdapter into its RecyclerView adapter.
 * Each slide is a full-size, center-cropped ImageView that the SliderAdapter fills by position.
 * The image loader is a static lateinit that must be set before
 * ImageSlideViewHolder.bindImageSlide runs, or reading it throws.
 */
package ir.nordetor.bannerslider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ir.nordetor.bannerslider.event.OnSlideClickListener

/** A horizontal pager of image slides; a tap on a slide reports its position. */
class Slider(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(MATCH, MATCH)) }
    private var listener: OnSlideClickListener? = null

    fun setAdapter(adapter: SliderAdapter) {
        pager.adapter = object : RecyclerView.Adapter<ImageSlideViewHolder>() {
            override fun getItemCount() = adapter.getItemCount()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageSlideViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.CENTER_CROP
            })

            override fun onBindViewHolder(holder: ImageSlideViewHolder, position: Int) {
                adapter.onBindImageSlide(position, holder)
                // The listener is looked up when the slide is tapped, not when it is bound, so one
                // set after setAdapter still gets taps. With none set, taps are ignored.
                holder.imageView.setOnClickListener { listener?.onSlideClick(position) }
            }
        }
    }

    fun setOnSlideClickListener(listener: OnSlideClickListener) {
        this.listener = listener
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        lateinit var imageLoadingService: ImageLoadingService
    }
}
