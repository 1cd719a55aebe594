/*
 * Shows an editable list of enter and exit time pairs backed by the `times` list. setTimes drops
 * entries whose two times are both empty and keeps at least one row. onBindViewHolder fills each
 * row and wires its two fields to a time picker, which the ViewHolder opens. Each picked time is
 * written both to the field and into the row's StdEntering. Setting viewOnly before binding hides
 * the delete button and disables the pickers.
 */
package ir.nordetor.hamrazm.ui.requests.forms.timecorrection.adapter

import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.databinding.ItemTimeCorrectionBinding
import ir.nordetor.hamrazm.util.MyTimePickerDialog
import java.util.ArrayList
import java.util.Calendar

class TimeCorrectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setTimes swaps in a new filtered list, so references to the previous list no longer see
     * edits.
     */
    @JvmField
    var times: ArrayList<StdEntering> = ArrayList()
    /**
     * Read on each bind, so a change affects only rows bound afterward.
     */
    var viewOnly = false

    override fun getItemCount(): Int {
        return times.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val adapter = this@TimeCorrectionAdapter
        val item = times[position]

        // Missing times may arrive as the literal string "null"
        vh.binding.etEnterTime.setText(item.enter.takeIf { it != "null" })
        vh.binding.etExitTime.setText(item.exit.takeIf { it != "null" })
        // The picker callback updates both the text and the model, so `times` stays in step
        // without reading fields back.
        vh.binding.etEnterTime.setOnClickListener {
            vh.openTimePickerDialog(
                vh.binding.etEnterTime.text.toString(),
                it.context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    val time = String.format("%02d:%02d", hourOfDay, minute)
                    vh.binding.etEnterTime.setText(time)
                    adapter.times[vh.position].enter = time
                })
        }
        vh.binding.etExitTime.setOnClickListener {
            vh.openTimePickerDialog(
                vh.binding.etExitTime.text.toString(),
                it.context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    val time = String.format("%02d:%02d", hourOfDay, minute)
                    vh.binding.etExitTime.setText(time)
                    adapter.times[vh.position].exit = time
                })
        }
        vh.binding.imgDelete.setOnClickListener {
            // Keeps at least one row in the list.
            if (adapter.times.size > 1) {
                adapter.times.removeAt(vh.adapterPosition)
                adapter.notifyItemRemoved(vh.adapterPosition)
            }
        }
        // Clears the listeners set above, so a view-only row opens no picker.
        if (adapter.viewOnly) {
            vh.binding.imgDelete.visibility = View.GONE
            vh.binding.etEnterTime.setOnClickListener(null)
            vh.binding.etExitTime.setOnClickListener(null)
        } else {
            vh.binding.imgDelete.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemTimeCorrectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemTimeCorrectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun openTimePickerDialog(
            time: String,
            context: Context,
            onTimeSetListener: TimePickerDialog.OnTimeSetListener
        ) {
            // Uses the current time when the field is empty.
            val c = Calendar.getInstance()
            var hour = c.get(Calendar.HOUR_OF_DAY)
            var minute = c.get(Calendar.MINUTE)
            // Start from the current "HH:mm" value when one is set
            if (time.isNotEmpty()) {
                // "08:30" gives hour 8 and minute 30.
                hour = time.split(":")[0].toInt()
                minute = time.split(":")[1].toInt()
            }
            val fromTimePickerDialog = MyTimePickerDialog()
            fromTimePickerDialog.hour = hour
            fromTimePickerDialog.minute = minute
            fromTimePickerDialog.onTimeSetListener = onTimeSetListener
            // The context must be a FragmentActivity to reach its fragment manager.
            fromTimePickerDialog.show(
                (context as FragmentActivity).supportFragmentManager, "new"
            )
        }
    }

    fun setTimes(times: ArrayList<StdEntering>) {
        val filteredTimes = ArrayList<StdEntering>()
        // An entry is kept if either enter or exit is non-empty, and null counts as empty.
        for (stdEntering in times) {
            if ((stdEntering.enter ?: "").isEmpty() && (stdEntering.exit
                    ?: "").isEmpty()
            ) continue
            filteredTimes.add(stdEntering)
        }
        this.times = filteredTimes
        // Always show at least one editable row
        if (filteredTimes.isEmpty())
            // A blank StdEntering gives one editable row.
            this.times.add(StdEntering())
        notifyDataSetChanged()
    }
}
