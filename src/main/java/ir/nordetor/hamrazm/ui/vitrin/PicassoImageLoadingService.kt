package ir.nordetor.hamrazm.ui.vitrin

import android.widget.ImageView
import com.squareup.picasso.Picasso
import ir.nordetor.bannerslider.ImageLoadingService
import ir.nordetor.hamrazm.R

/** The slider's images through Picasso, with the banner placeholder until they arrive. */
class PicassoImageLoadingService : ImageLoadingService {
    override fun loadImage(url: String?, imageView: ImageView) {
        Picasso.get().load(url).placeholder(R.mipmap.banner).into(imageView)
    }
}
