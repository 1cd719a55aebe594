/*
 * Backs a list of destination rows, each with a province field, a city field and a remove icon,
 * over a list of ProvinceCity entries. Province and city choices come from DestinationCallback:
 * getProvinces and getCities hand the picked value back to a lambda, which writes it into the row
 * and refreshes that row. Picking a city and removing a row both report the whole list through
 * passData. The list is never left empty, because setLocations and removal both fall back to one
 * blank ProvinceCity so there is always a row to fill.
 */
package ir.nordetor.hamrazm.ui.requests.forms.dailymission.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.ProvinceCity
import ir.nordetor.hamrazm.databinding.ItemDestinationSelectionBinding

class DestinationListAdapter(val destinationCallback: DestinationCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows on screen. After setLocations this is the caller's own list, not a copy, so
     * edits here also change that list.
     */
    private var locations: ArrayList<ProvinceCity> = arrayListOf()
    var singleChoice: Boolean = false
    var editable: Boolean = true

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemDestinationSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = locations[position]

        val imgDismissVisibility = if (editable) View.VISIBLE else View.GONE
        holder.binding.imgDismiss.visibility = imgDismissVisibility

        // This assignment replaces the one above. The remove icon shows only when editable is true
        // and singleChoice is false. For example, editable with singleChoice true hides it.
        holder.binding.imgDismiss.visibility = if (singleChoice) View.GONE else imgDismissVisibility

        holder.binding.etProvince.apply {
            if (editable) {
                isFocusable = true
                isEnabled = true
            } else {
                isFocusable = false
                isEnabled = false
            }
        }

        holder.binding.etCity.apply {
            if (editable) {
                isFocusable = true
                isEnabled = true
            } else {
                isFocusable = false
                isEnabled = false
            }
        }



        holder.binding.etProvince.setText(item.province?.name)
        holder.binding.etCity.setText(item.city?.name)

        holder.binding.imgDismiss.setOnClickListener {
            itemRemove(item)
        }

        holder.binding.etProvince.setOnClickListener {
            // The lambda runs later, so it looks up the row by the holder's current position
            // rather than the position this bind received.
            destinationCallback.getProvinces {
                // A new province invalidates the previously chosen city
                locations[holder.position].apply {
                    province = it
                    city = null
                }
                holder.binding.etProvince.apply {
                    setText(it.name)
                    tag = it
                }
                notifyItemChanged(holder.position)
            }
        }

        holder.binding.etCity.setOnClickListener {
            // The city list depends on the chosen province, so tapping the city field before a
            // province is set only shows a hint.
            if (item.province == null) {
                Toast.makeText(
                    holder.binding.root.context,
                    R.string.request_select_province_first,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                destinationCallback.getCities(item.province!!) {
                    locations[holder.position].city = it
                    holder.binding.etCity.apply {
                        setText(it.name)
                        tag = it
                    }
                    notifyItemChanged(holder.position)
                    destinationCallback.passData(locations)
                }
            }
        }
    }

    fun setLocations(locations: ArrayList<ProvinceCity>) {
        if (locations.isEmpty()) {
            this.locations = arrayListOf(ProvinceCity())
        } else {
            this.locations = locations
        }
        this@DestinationListAdapter.notifyDataSetChanged()
    }

    private fun itemRemove(item: ProvinceCity?) {
        this.locations.remove(item)
        // Removing the last row, for example the only one of one, leaves a single blank row
        // instead of an empty list.
        if (this.locations.isEmpty())
            this.locations.add(ProvinceCity())
        destinationCallback.passData(locations)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: ItemDestinationSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
