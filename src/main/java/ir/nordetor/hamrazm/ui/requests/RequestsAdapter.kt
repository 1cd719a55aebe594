/*
 * Binds each MyRequestModel to an item row, looking up its type and state labels in string arrays
 * by enum ordinal.
 */
package ir.nordetor.hamrazm.ui.requests

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.MyRequestModel
import ir.nordetor.hamrazm.databinding.ItemRequestBinding

/** The user's requests: type, dates and state of each. */
class RequestsAdapter(val data: List<MyRequestModel>) : RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RequestViewHolder(ItemRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val request = data[position]
        val resources = holder.binding.root.resources
        // The request_types array must list labels in the same order as Type's constants. Ordinal
        // 2 takes the third entry, and an array that is too short throws
        // ArrayIndexOutOfBoundsException.
        holder.binding.tvType.text = resources.getStringArray(R.array.request_types)[request.type.ordinal]
        // The dates are joined with a Persian comma and a space, so two dates show as "a، b".
        holder.binding.tvDates.text = request.dates.joinToString("، ")
        // The same ordinal rule holds here: request_states must follow the order of Status.
        holder.binding.tvState.text = resources.getStringArray(R.array.request_states)[request.state.ordinal]
    }

    class RequestViewHolder(val binding: ItemRequestBinding) : RecyclerView.ViewHolder(binding.root)
}
