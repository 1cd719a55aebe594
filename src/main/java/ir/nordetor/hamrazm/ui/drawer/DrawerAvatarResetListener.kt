/*
 * Click handler that closes the enlarged avatar view: it restores the drawer's full opacity and
 * hides the big avatar layout and its image.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.view.View
import ir.nordetor.hamrazm.databinding.LayoutDrawerBinding

class DrawerAvatarResetListener (private val binding: LayoutDrawerBinding) : View.OnClickListener{
    override fun onClick(v: View?) {
        binding.drawerParent.alpha = 1F
        binding.bigAvatarLayout.visibility = View.INVISIBLE
        binding.bigImgAvatar.visibility = View.INVISIBLE
    }
}
