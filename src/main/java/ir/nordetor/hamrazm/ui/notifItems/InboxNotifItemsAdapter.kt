/*
 * Shows notifications as rows that expand and collapse when tapped. Collapsed rows show text
 * shortened by collapseTextViews. An expanded row shows the full body and the full title, or the
 * sender for the "report" type, and loads the notification image with Picasso when a url is
 * present. Expansion state is kept in each model's isExpanded flag. Every bind resets that flag,
 * so a row scrolled away and back comes back collapsed.
 */
package ir.nordetor.hamrazm.ui.notifItems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.NotificationsModel
import ir.nordetor.hamrazm.databinding.InboxNotifItemsBinding

class InboxNotifItemsAdapter(val type: String? = null, val data: List<NotificationsModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InboxNotifItemsViewHolder).let { mHolder ->
            val obj = data[position]
            // Binding only happens when type is non-null. Otherwise the row keeps whatever views
            // it already had.
            type?.let { type ->
                mHolder.apply {
                    // Each bind resets the row, and its model, to collapsed text with the image
                    // area hidden.
                    obj.isExpanded = false
                    collapseTextViews(obj, type)
                    // Date and time are joined with one space as they are stored, with no
                    // formatting.
                    binding.tvDate.text = obj.date + " " + obj.time
                    binding.arrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                    binding.expandable.visibility = View.GONE
                    binding.separateView.visibility = View.GONE
                    binding.arrow.visibility = View.VISIBLE
                    // Each tap flips the model's flag and redraws the row from it. The listener is
                    // set again on every bind, so it always works on the item currently bound.
                    binding.root.setOnClickListener {
                        obj.isExpanded = !obj.isExpanded
                        if (obj.isExpanded) {
                            binding.tvTitle.text =
                                (if (type == "report") obj.sender else obj.title).toString()
                            binding.tvDescription.text = obj.body
                            binding.arrow.setImageResource(R.drawable.baseline_keyboard_arrow_up_24)
                            // The image area is shown only for a non-null, non-empty url. An empty
                            // url keeps the row text-only even when expanded.
                            if (obj.url != null && obj.url!!.length > 0) {
                                Picasso.get()
                                    .load(obj.url)
                                    .into(binding.imgNotif)
                                binding.expandable.visibility = View.VISIBLE
                                binding.separateView.visibility = View.VISIBLE
                            } else {
                                binding.expandable.visibility = View.GONE
                                binding.separateView.visibility = View.GONE
                            }
                        } else {
                            binding.arrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                            // Collapsing brings back the shortened text and hides the image area,
                            // but leaves any image already loaded into imgNotif.
                            collapseTextViews(obj, type)
                            binding.expandable.visibility = View.GONE
                            binding.separateView.visibility = View.GONE
                        }
                    }

                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InboxNotifItemsViewHolder(
            InboxNotifItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class InboxNotifItemsViewHolder(val binding: InboxNotifItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A title over 40 characters, e.g. 55, shows its first 40 plus " ...". A body over 60 is
         * cut the same way. Shorter text is shown whole. A report shows its sender instead.
         */
        fun collapseTextViews(obj: NotificationsModel, type: String) {
            binding.tvTitle.text = if (type != "report" && (obj.title?.length ?: 0) > 40) {
                obj.title?.take(40) + " ..."
            } else {
                (if (type == "report") obj.sender else obj.title).toString()

            }
            binding.tvDescription.text = if ((obj.body?.length ?: 0) > 60) {
                obj.body?.take(60) + " ..."
            } else {
                obj.body
            }
        }
    }

}
