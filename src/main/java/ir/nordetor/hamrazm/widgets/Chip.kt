/*
 * Builds a removable chip card. Each constructor inflates the chip layout into the card and reads
 * optional XML attributes for text, colors and text size. It also wires two click targets: the
 * remove icon empties the card of its child views and then calls listener.onRemoved, while a tap
 * on the card calls onClicked. The setters later change the same inflated views and do nothing
 * while binding is null.
 */
package ir.nordetor.hamrazm.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.databinding.WidgetChipBinding

class Chip : CardView {
    private var binding: WidgetChipBinding? = null
    var listener:OnChipClick?=null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attaches the inflated layout as this card's child; setText and the other setters reach
        // the views only through this binding.
        binding = WidgetChipBinding.inflate(LayoutInflater.from(context),this,true)
        binding?.let {
            // With no XML attributes, as from the one-argument constructor, no styling is read and
            // the layout defaults stay.
            attrs?.let { set ->
                val a = context.theme.obtainStyledAttributes(
                        set,
                        R.styleable.Chip,
                        0,0
                )

                try {
                    setText(
                        a.getString(R.styleable.Chip_text) ?: "")
                    it.frChip.setBackgroundColor(a.getColor(R.styleable.Chip_chipBgColor,resources.getColor(R.color.chipBg)))
                    it.root.setCardBackgroundColor(a.getColor(R.styleable.Chip_chipHatColor,resources.getColor(R.color.chip_color)))
                    val sizeTextChip = a.getDimensionPixelSize(R.styleable.Chip_sizeTextChip, 0)
                    // A size of 0 means the attribute was absent, so the layout's own text size is
                    // kept.
                    if (sizeTextChip > 0) it.tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, sizeTextChip.toFloat()
                    )
                } finally {
                    // Recycled in finally so the typed array is released even if a lookup throws.
                    a.recycle()
                }
            }
            it.imgRemove.setOnClickListener {
                removeAllViews()
                listener?.onRemoved()
            }
            it.root.setOnClickListener {
                listener?.onClicked()
            }
        }

    }


    fun setOnChipClickListener(listener:OnChipClick){
        this.listener = listener
    }

    fun setText(value:String){
        binding?.tv?.apply {
            this.text = value
        }
    }


    fun setTextSize(sizeTextChip:Int) {
        binding?.tv?.apply {
            // Takes a dimension resource id, not pixels, and resolves it here; the XML attribute,
            // by contrast, already arrives in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeTextChip))
        }
    }

    fun setBgColor(color: Int) {
        binding?.frChip?.apply {
            // color is a color resource id resolved here, not an ARGB value; setCardColor below
            // works the same way.
            setBackgroundColor(resources.getColor(color))
        }
    }

    fun setCardColor(color: Int) {
        binding?.root?.apply {
            setCardBackgroundColor(resources.getColor(color))
        }
    }
}
