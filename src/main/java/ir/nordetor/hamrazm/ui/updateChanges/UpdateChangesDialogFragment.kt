/*
 * Shows a list of update changes in a dialog that a touch outside does not cancel. The list
 * constructor stores the list in the fragment's arguments, and the data property reads it back
 * from there. onCreateDialog sets up the window. onCreateView inflates the binding, and
 * onViewCreated fills the recycler view from data or shows a toast when the list is empty.
 */
package ir.nordetor.hamrazm.ui.updateChanges

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.UpdateChangesModel
import ir.nordetor.hamrazm.databinding.UpdateChangesDialogFragmentBinding
import ir.nordetor.hamrazm.ui.updateChanges.adapter.UpdateChangesAdapter
import ir.nordetor.hamrazm.util.showShortToast

class UpdateChangesDialogFragment() : DialogFragment() {

    constructor(data: List<UpdateChangesModel>) : this() {
        // The list is copied into an ArrayList so that putSerializable gets a concrete
        // serializable type.
        arguments = Bundle().apply { putSerializable("data", ArrayList(data)) }
    }

    /** Kept in the arguments, so a fragment that Android recreates has its list too. */
    @Suppress("UNCHECKED_CAST")
    val data: List<UpdateChangesModel>
        get() = requireArguments().getSerializable("data") as List<UpdateChangesModel>

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    lateinit var binding: UpdateChangesDialogFragmentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked here; the cancelable flag itself is left as it is.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_update)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpdateChangesDialogFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty list leaves the recycler view without an adapter, so only the toast and the
        // dismiss button act.
        if (data.isNotEmpty()) {
            binding.recyclerViewUpdateChanges.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = UpdateChangesAdapter(data)
            }
        } else {
            showShortToast(requireContext(), "مشکلی رخ داده است")
        }

        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }
}
