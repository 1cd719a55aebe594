package ir.nordetor.hamrazm.ui.vitrin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import ir.nordetor.hamrazm.data.model.RowSlide
import ir.nordetor.hamrazm.databinding.ItemVitrinRowBinding

/** The showcase's rows of links, laid out by the list's FlexboxLayoutManager; a tap hands the row to onClick. */
class FlexboxRowAdapter(private val rows: List<RowSlide>, private val onClick: (RowSlide) -> Unit) :
    RecyclerView.Adapter<FlexboxRowAdapter.RowViewHolder>() {

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = ItemVitrinRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // the rows of a line share its spare width
        (binding.root.layoutParams as FlexboxLayoutManager.LayoutParams).flexGrow = 1f
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        holder.binding.tvTitle.text = row.title
        PicassoImageLoadingService().loadImage(row.img, holder.binding.img)
        holder.binding.root.setOnClickListener { onClick(row) }
    }

    class RowViewHolder(val binding: ItemVitrinRowBinding) : RecyclerView.ViewHolder(binding.root)
}
