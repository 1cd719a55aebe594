/*
 * Forwards a slider click to the fragment's handleLink with the link of the slide at the clicked
 * position.
 */
package ir.nordetor.hamrazm.ui.vitrin

import ir.nordetor.bannerslider.event.OnSlideClickListener
import ir.nordetor.hamrazm.data.model.RowSlide

class VitrinSlideListener(private val fragment: VitrinFragment, private val list: List<RowSlide>): OnSlideClickListener {

    override fun onSlideClick(position: Int) {
        fragment.handleLink(list[position].link)
    }
}
