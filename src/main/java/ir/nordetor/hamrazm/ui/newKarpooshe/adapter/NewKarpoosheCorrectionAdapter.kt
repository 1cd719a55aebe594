/*
 * Lists time-correction entries, with one row per entry showing its start and end text. The
 * ordersList setter diffs the previous list against the assigned one using WordsDiffUtils, then
 * sends only the differences to the RecyclerView. Rows read ordersList by position, so updates
 * must go through the setter. Rows get no click listener.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.nordetor.hamrazm.data.model.NewKarpoosheTimeCorrectionModel
import ir.nordetor.hamrazm.databinding.IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding

class NewKarpoosheCorrectionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ordersList: List<NewKarpoosheTimeCorrectionModel> = emptyList()
        set(value) {
            val diffCallback = WordsDiffUtils(field, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // The field is set after the diff is computed and before it is dispatched, so rows
            // rebound by the notifications read the new list.
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int {
        return ordersList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = (holder as NewKarpoosheViewHolder)
        val obj: NewKarpoosheTimeCorrectionModel = ordersList[position]
        mHolder.binding.apply {
            obj?.let {
                // Start and end are shown exactly as the model holds them, with no formatting.
                txtStartTime.text = it.start
                txtEndTime.text = it.end

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewKarpoosheViewHolder(binding)
    }

    inner class NewKarpoosheViewHolder(val binding: IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WordsDiffUtils(
        private val oldItems: List<NewKarpoosheTimeCorrectionModel>,
        private val newItems: List<NewKarpoosheTimeCorrectionModel>,

        ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity comparison means only the very same instance counts as the same row. Equal
            // copies are treated as removed and inserted.
            return oldItems[oldItemPosition] === newItems[newItemPosition]
        }


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }
    }

}
