/*
 * Loads the notifications once each time the view is created, and drives a shared set of loading,
 * cpr and error views through util helpers. An empty or missing list shows the notification-empty
 * state, and a non-empty one fills rvNotif. A failure shows the NotifError state. Each callback
 * first checks the binding and drops answers that arrive after the view is gone.
 */
package ir.nordetor.hamrazm.ui.notifItems

import android.os.Bundle
import android.view.View
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.NotificationsModel
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.NotifItemsFragmentBinding
import ir.nordetor.hamrazm.util.DataHandler
import ir.nordetor.hamrazm.util.loadingNotifEmpty
import ir.nordetor.hamrazm.util.loadingSuccess

/** The user's notifications, newest first as the server sends them. */
class NotifItemsFragment : BaseFragment<NotifItemsFragmentBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = NotifService()
        service.enqueue(service.service.getNotifications(), object : ApiListener<GenericResponse<List<NotificationsModel>>> {
            override fun onResponse(response: GenericResponse<List<NotificationsModel>>) {
                val binding = binding ?: return
                // A null data field is treated the same as an empty list, so it leads to the empty
                // state rather than a crash.
                val list = response.data.orEmpty()
                if (list.isEmpty())
                    binding.loadingNotifEmpty(requireContext(), binding.loading, binding.cpr, binding.tvError)
                else
                    binding.loadingSuccess(requireContext(), binding.loading, binding.cpr, binding.rvNotif, list) {
                        // The lambda gets a pair from loadingSuccess and builds the adapter from
                        // its first element, with the "notification" key.
                        InboxNotifItemsAdapter("notification", it.first)
                    }
            }

            override fun onFailure(t: Throwable) {
                val binding = binding ?: return
                // The ordinal is passed, not the enum, because showDifferentStateOfData takes an
                // Int.
                DataHandler.showDifferentStateOfData(requireContext(), binding.loading, binding.cpr,
                    dataResult = DataResult.NotifError.ordinal, errorTxt = binding.tvError)
            }
        })
    }
}
