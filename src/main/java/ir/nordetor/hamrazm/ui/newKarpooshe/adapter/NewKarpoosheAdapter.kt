/*
 * Shows task items as cards. Each card has the item's trimmed name, its creation time as a Persian
 * calendar date written in Persian digits, and an icon and tinted circle chosen from the item's
 * form key. Assigning ordersList diffs the old list against the new one with WordsDiffUtils and
 * sends only the changes to the RecyclerView. onBindViewHolder reads ordersList by position, so a
 * new list must be assigned to the property rather than changed in place. Tapping a card passes
 * its item to onItemClick.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ir.nordetor.hamrazm.data.model.NewKarpoosheModel
import ir.nordetor.hamrazm.databinding.NewKarpoosheRecyclerItemBinding

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class NewKarpoosheAdapter(
    private val onItemClick: (data: NewKarpoosheModel.TaskItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ordersList: List<NewKarpoosheModel.TaskItem> = emptyList()
        set(value) {
            // The diff has to be computed while field still holds the old list.
            val diffCallback = WordsDiffUtils(field, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // Field is replaced before dispatching because the dispatched notifications rebind
            // rows, and those rebinds read ordersList.
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int {
        return ordersList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NewKarpoosheViewHolder.
        val mHolder = (holder as NewKarpoosheViewHolder)
        val obj: NewKarpoosheModel.TaskItem = ordersList[position]
        mHolder.binding.apply {
            obj?.let {
                // A null name shows "-". A name of only spaces trims to an empty title, not "-".
                txtTitle.text = it.name?.trim() ?: "-"
                // A null created value, or a timestamp that PersianDate or the formatter throws
                // on, gives the fallback text. The try covers only the date construction and
                // formatting.
                val dateText = it.created?.toLong()?.let { ts ->
                    try {
                        val date = PersianDate(ts)
                        val formatter = PersianDateFormat("Y/m/d - H:i")
                        formatter.format(date)
                    } catch (e: Exception) {
                        "نامشخص"
                    }
                } ?: "نامشخص"
                // Each ASCII digit is swapped for its Persian digit one by one, so "1402/05/09 -
                // 14:30" becomes "۱۴۰۲/۰۵/۰۹ - ۱۴:۳۰". The separators and the fallback text pass
                // through unchanged.
                txtDateAndTime.text =
                    dateText.replace('0', '۰')
                        .replace('1', '۱')
                        .replace('2', '۲')
                        .replace('3', '۳')
                        .replace('4', '۴')
                        .replace('5', '۵')
                        .replace('6', '۶')
                        .replace('7', '۷')
                        .replace('8', '۸')
                        .replace('9', '۹')
                // The listener captures the item bound here, so a recycled card reports whichever
                // item it was last bound to.
                cardView.setOnClickListener { onItemClick(obj) }

                val colorType: NewKarpoosheType =
                    if (it.formKey?.isNotBlank() == true) {
                        // The checks run in order and the first match wins. A key containing both
                        // "/vacation/" and "/mission/" maps to VACATION. The matching ignores
                        // case, and a null or blank key falls back to DEFAULT.
                        when {
                            it.formKey!!.contains("/vacation/", ignoreCase = true) -> {
                                NewKarpoosheType.VACATION
                            }

                            it.formKey!!.contains("/mission/", ignoreCase = true) -> {
                                NewKarpoosheType.MISSION
                            }

                            it.formKey!!.contains("/correction/", ignoreCase = true) -> {
                                NewKarpoosheType.CORRECTION
                            }

                            it.formKey!!.contains("/hourly/", ignoreCase = true) -> {
                                NewKarpoosheType.HOURLY
                            }

                            else -> {
                                NewKarpoosheType.DEFAULT
                            }
                        }

                    } else NewKarpoosheType.DEFAULT
                // getColor() supplies a resource id, which the context turns into a color int that
                // tints the circle's background drawable.
                val newColor =
                    root.context.getColor(colorType.getColor())
                iconImage.setImageResource(colorType.getIconRes())
                colorCircle.background.setTint(newColor)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = NewKarpoosheRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewKarpoosheViewHolder(binding)
    }

    inner class NewKarpoosheViewHolder(val binding: NewKarpoosheRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WordsDiffUtils(
        private val oldItems: List<NewKarpoosheModel.TaskItem>,
        private val newItems: List<NewKarpoosheModel.TaskItem>,

        ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match only when they are the same instance. An equal but newly created object
            // in the new list counts as a removal plus an insertion, not as a changed item.
            return oldItems[oldItemPosition] === newItems[newItemPosition]
        }


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This relies on the model's equals, so it compares contents only if TaskItem defines
            // equality by value.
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
