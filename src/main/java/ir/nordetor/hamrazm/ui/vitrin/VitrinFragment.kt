/*
 * Loads showcase content from a remote service once the view is created, then fills three parts of
 * the screen: a single banner image, an image slider and a list of rows. Every tap on the banner,
 * a slide or a row goes through handleLink. handleLink maps a few known keys to in-app navigation
 * actions and opens any other value with an ACTION_VIEW intent. Each view is reached through the
 * nullable binding, so a part is skipped when that binding is null.
 */
package ir.nordetor.hamrazm.ui.vitrin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import ir.nordetor.bannerslider.Slider
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.Vitrin
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentVitrinBinding
import ir.nordetor.hamrazm.util.toast
import org.greenrobot.eventbus.EventBus

class VitrinFragment: BaseFragment<FragmentVitrinBinding>(){

    /**
     * A null or empty link does nothing. For example, "daily_vacation" navigates to the daily
     * vacation action, while any other text is parsed as a URI and started with ACTION_VIEW.
     */
    fun handleLink(link: String?){
        if (link.isNullOrEmpty()) return

        when(link) {
            "daily_mission" -> R.id.action_global_dailyMissionFragment
            "daily_vacation" -> R.id.action_global_dailyVacationFragment
            "time_correction" -> R.id.action_global_timeCorrectionFragment
            "gozaresh_karkard" -> R.id.action_global_webViewFragment
            else -> null
        }.let {
            if (it != null){
                // The action bar is hidden only for in-app targets, and the hide event is posted
                // before navigating.
                EventBus.getDefault().post(Events.HideActionBarEvent())
                findNavController().navigate(it)
            }else {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(browserIntent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vitrinService = VitrinService()
        vitrinService.enqueue(
            vitrinService.service.getVitrinItems(),
            object : ApiListener<Any> {
                override fun onResponse(response: Any) {
                    // The response is taken to be a GenericResponse carrying a Vitrin. Each
                    // section below runs only when its field is non-null, so a missing field
                    // leaves its view untouched.
                    response as GenericResponse<*>
                    // set banner
                    (response.data as Vitrin).banner?.let { banner ->
                        val creator = Picasso.get()
                            .load(banner.img)
                            .placeholder(R.mipmap.banner)

                        // The click handler is attached only when the banner view exists, and it
                        // captures this banner's own link.
                        binding?.banner?.let { bannerView ->
                            creator.into(bannerView)

                            binding?.banner?.setOnClickListener {
                                handleLink(banner.link)
                            }
                        }
                    }

                    // set slider
                    (response.data as Vitrin).slider?.let { slider ->
                        Slider.imageLoadingService = PicassoImageLoadingService()
                        // The image loader above is set on the Slider type as a whole, not on this
                        // view, and before the adapter.
                        binding?.slider?.setAdapter(BannerSliderAdapter(slider))
                        // The listener gets the same list as the adapter, so a clicked position
                        // indexes the matching slide.
                        binding?.slider?.setOnSlideClickListener(VitrinSlideListener(this@VitrinFragment, slider))
                    }

                    // set rows slides
                    (response.data as Vitrin).rows?.let { rows ->
                        binding?.rvSlides?.adapter = FlexboxRowAdapter(rows, { row -> handleLink(row.link) })
                    }
                }

                // On failure only a toast is shown; no view is changed.
                override fun onFailure(failure: Throwable) {
                    toast("عدم دریافت اطلاعات ویترین")
                }
            }
        )
    }
}
