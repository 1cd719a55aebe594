/*
 * Shows the server's task list in a RecyclerView and opens a type-specific detail screen when a
 * row is tapped. onViewCreated builds the adapter with a click callback, attaches it to the
 * recycler, then requests the list. Each response replaces the adapter's list through a DiffUtil
 * pass, so only changed rows are redrawn. A tap classifies the task by matching fragments of its
 * formKey, and four of the five resulting types navigate with the task id in a bundle.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.NewKarpoosheModel
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import ir.nordetor.hamrazm.databinding.FragmentNewKarpoosheBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.adapter.NewKarpoosheAdapter

class NewKarpoosheFragment : BaseFragment<FragmentNewKarpoosheBinding?>() {
    lateinit var adapter: NewKarpoosheAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no recycler to fill, so adapter setup and the fetch are
        // skipped entirely.
        if (binding == null) {
            return
        }
        adapter = NewKarpoosheAdapter { model -> handleKarpoosheClick(model) }
        binding?.recyclerKarpooshe?.let { recycler ->
            recycler.setLayoutManager(LinearLayoutManager(requireContext()))
            recycler.setAdapter(adapter)
        }
        // A null taskList is treated as empty, which diffs every existing row away rather than
        // leaving stale rows.
        getNewKarpoosheData { response ->
            val newList = response.taskList ?: emptyList()
            // The diff must be computed while ordersList still holds the old rows; assigning first
            // would compare the new list with itself and dispatch no changes.
            val diff: DiffUtil.DiffResult =
                DiffUtil.calculateDiff(
                    NewKarpoosheAdapter.WordsDiffUtils(adapter.ordersList, newList)
                )
            // The new list is stored before dispatching so rebinds triggered by the notifications
            // read the new data.
            adapter.ordersList = (newList)
            diff.dispatchUpdatesTo(adapter)
        }
    }

    private fun getNewKarpoosheData(callback: (NewKarpoosheModel) -> Unit) {
        // A fresh service builder is created for every call.
        val builder: WebServiceBuilder<NewKarpoosheRoutes> = NewKarpoosheService()
        builder.enqueue(
            builder.service.getNewKarpoosheData(),
            object : ApiListener<NewKarpoosheModel> {
                override fun onResponse(response: NewKarpoosheModel) {
                    callback(response)
                }

                override fun onFailure(failure: Throwable) {
                    // Failures are ignored; the list simply stays as it is.
                }
            }
        )
    }

    private fun handleKarpoosheClick(model: NewKarpoosheModel.TaskItem) {
        val formKey = model.formKey
        // Checks run in order and the first match wins, ignoring case: "/forms/Mission/vacation/x"
        // yields vacation because vacation is tested first. A null or blank formKey, or one
        // matching none of the four fragments, yields general.
        val typeOfKarpoosheRequest: TypeOfKarpoosheRequest =
            if (formKey != null && !formKey.isBlank()) {
                if (formKey.contains("/vacation/", true)) {
                    TypeOfKarpoosheRequest.vacation
                } else if (formKey.contains("/mission/", true)) {
                    TypeOfKarpoosheRequest.mission
                } else if (formKey.contains("/correction/", true)) {
                    TypeOfKarpoosheRequest.correction
                } else if (formKey.contains("/hourly/", true)) {
                    TypeOfKarpoosheRequest.hourly
                } else {
                    TypeOfKarpoosheRequest.general
                }
            } else {
                TypeOfKarpoosheRequest.general
            }
        when (typeOfKarpoosheRequest) {
            TypeOfKarpoosheRequest.correction -> navigateToDetail(
                R.id.action_newKarpoosheFragment_to_newKarpoosheDetailCorrectionFragment,
                model.id
            )

            // General tasks have no detail screen, so tapping one does nothing.
            TypeOfKarpoosheRequest.general -> {}
            TypeOfKarpoosheRequest.hourly -> navigateToDetail(
                R.id.action_newKarpoosheFragment_to_newKarpoosheDetailHourlyFragment,
                model.id
            )

            TypeOfKarpoosheRequest.mission -> navigateToDetail(
                R.id.action_newKarpoosheFragment_to_newKarpoosheDetailMissionFragment,
                model.id
            )

            // Vacation tasks use the action to detailFragment, not a vacation-named destination.
            TypeOfKarpoosheRequest.vacation -> navigateToDetail(
                R.id.action_newKarpoosheFragment_to_detailFragment,
                model.id
            )
        }
    }

    // Passes the task id (empty when missing) to the detail screen.
    private fun navigateToDetail(actionId: Int, taskId: String?) {
        val bundle = Bundle()
        // Each destination must read the id under this exact "taskId" key.
        bundle.putString("taskId", taskId ?: "")
        findNavController().navigate(actionId, bundle, null)
    }
}
