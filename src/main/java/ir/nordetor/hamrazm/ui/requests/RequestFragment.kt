package ir.nordetor.hamrazm.ui.requests

import androidx.lifecycle.MutableLiveData

import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.databinding.FragmentRequestsBinding

/** The list of one's own requests between the dates of etFrom and etTo, with a filter. */
class RequestFragment : BaseFragment<FragmentRequestsBinding>() {
    val filter = MutableLiveData<Filter>()
    var isInFullScreen = false

    fun getRequests() {
    }
}
