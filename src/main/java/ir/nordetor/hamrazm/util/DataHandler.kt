/*
 * Switches a screen's loading, list and error widgets to match one data state passed as an
 * ordinal.
 */
package ir.nordetor.hamrazm.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.ui.notifItems.DataResult

object DataHandler {

   fun showDifferentStateOfData(
      context: Context ,
      loading: LottieAnimationView? = null,
      loadingBar: CircularProgressBar? = null,
      recyclerView: RecyclerView? = null,
      data: Any? = null,
      dataResult: Int,
      adapterAction: LoadingSuccessAction? = null,
      errorTxt: AppCompatTextView? = null,
   ) {
      // dataResult is used as an index into DataResult.values(), so 0 selects the first declared
      // constant, and an out-of-range value throws ArrayIndexOutOfBoundsException.
      when (DataResult.values()[dataResult]){
         DataResult.Success -> {
            loadingBar?.let {
               // The bar is hidden on the main thread after 2000 ms, not right away.
               Handler(Looper.getMainLooper()).postDelayed(HideBarRunnable(context, loadingBar), 2000)
            }
            errorTxt?.let { context.goneWidget(errorTxt) }
            loading?.let { context.goneWidget(loading) }

            adapterAction?.let {
               // Data is handed to the list only when an adapter action is given, after the same
               // 2000 ms delay, so it shows up as the bar disappears.
               Handler(Looper.getMainLooper()).postDelayed(ShowDataRunnable(recyclerView, data, adapterAction),2000
               )
            }
         }
         DataResult.Loading -> {
            loadingBar?.let { showWidget(context, loadingBar) }
         }
         // In the error and empty states, the loading animation is made visible next to the
         // message. The four branches differ only in the string resource shown.
         DataResult.Error -> {
            loadingBar?.let {
               context.goneWidget(it)
            }
            loading?.visibility = View.VISIBLE
            errorTxt?.let {it.visibility = View.VISIBLE}
            errorTxt?.setText(R.string.request_receive_net_off)
         }
         DataResult.NotifError -> {
            loadingBar?.let {
               context.goneWidget(it)
            }
            loading?.visibility = View.VISIBLE
            errorTxt?.let {it.visibility = View.VISIBLE}
            errorTxt?.setText(R.string.notif_receive_net_off)
         }
         DataResult.Empty -> {
            loadingBar?.let {
               context.goneWidget(it)
            }
            loading?.let { loading.visibility = View.VISIBLE }
            errorTxt?.let { it.visibility = View.VISIBLE }
            errorTxt?.setText(R.string.no_request)
         }
         DataResult.NotifEmpty -> {
            loadingBar?.let {
               context.goneWidget(it)
            }
            loading?.let { loading.visibility = View.VISIBLE }
            errorTxt?.let { it.visibility = View.VISIBLE }
            errorTxt?.setText(R.string.no_notif)
         }
         else -> {
            // Any other state only makes the bar visible and leaves the other widgets as they are.
            loadingBar?.let {
               it.visibility=View.VISIBLE
            }
         }
      }
   }
}
