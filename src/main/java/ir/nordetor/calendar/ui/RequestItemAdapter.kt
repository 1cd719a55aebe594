package ir.nordetor.calendar.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.calendar.R
import ir.nordetor.calendar.databinding.ItemNewRequestBinding

/**
[RequestItemAdapter] is a [RecyclerView.Adapter] for request items

[listener] is for clicking action on each item in [data]

[data] is [ArrayList]<[RequestItem]>
*/
class RequestItemAdapter(
    val data: ArrayList<RequestItem>,
    val listener: RequestClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds ViewHolderRow, so every bound holder matches.
        if (holder is ViewHolderRow) {
            val item = data[position]

            holder.binding.tvTitle.setText(item.textRes)
            holder.binding.imgIcon.setImageResource(item.drawableRes)
            // Enabled items pass the bound item to listener. Disabled ones are tinted with
            // R.color.disabled and their click shows a toast through ToastOrMinutesClickListener
            // kind 0, never reaching listener.
            if (item.enabled) {
                holder.binding.tvTitle.setTextColor(holder.titleColors)
                holder.binding.imgIcon.imageTintList = null
                holder.binding.rl.setOnClickListener { listener.onRequestClick(item) }
            } else {
                val color = ContextCompat.getColor(
                    holder.binding.rootView.context,
                    R.color.disabled
                )
                holder.binding.tvTitle.setTextColor(
                    color
                )
                holder.binding.imgIcon.imageTintList = ColorStateList.valueOf(color)
                holder.binding.rl.setOnClickListener(ToastOrMinutesClickListener(0, holder.binding.rootView.context))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderRow(
            ItemNewRequestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    inner class ViewHolderRow(val binding: ItemNewRequestBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        val titleColors = binding.tvTitle.textColors
    }
}
