/*
 * Builds the drawer's rows once, at construction, and serves as the single click listener for all
 * of them, dispatching on the integer tag copied from each item's id. The avatar flow keeps its
 * state only in view visibility and alpha. A tap on the small avatar dims the drawer and shows the
 * large one, and a tap on the large image launches MainActivity's crop contract. A tap on the
 * surrounding layout goes to DrawerAvatarResetListener. holder.drawerBinding must already be set,
 * or the constructor throws.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.util.UpdateChecker
import org.greenrobot.eventbus.EventBus

/**
 * Fills the drawer's menu list from holder.menuItems, a tap running the item's job, and wires the
 * avatar: a tap enlarges it, a tap on the enlarged one picks and crops a new one.
 */
class DrawerMenu(private val holder: DrawerHolder) : View.OnClickListener {
    init {
        val binding = holder.drawerBinding!!
        for (item in holder.menuItems) {
            // The row is inflated against menuList without attaching, so it gets that parent's
            // layout params, and is then added explicitly.
            val row = LayoutInflater.from(holder.activiy).inflate(R.layout.item_drawer, binding.menuList, false) as TextView
            row.setText(item.title)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            row.tag = item.id
            row.setOnClickListener(this)
            binding.menuList.addView(row)
        }
        binding.imgAvatar.setOnClickListener {
            binding.drawerParent.alpha = 0.3F
            binding.bigAvatarLayout.visibility = View.VISIBLE
            binding.bigImgAvatar.visibility = View.VISIBLE
        }
        binding.bigAvatarLayout.setOnClickListener(DrawerAvatarResetListener(binding))
        binding.bigImgAvatar.setOnClickListener {
            val activity = holder.activiy as MainActivity
            // The flag is set before the launch, so it is already in place when the crop result
            // comes back.
            activity.chooseImageIsAvatar = true
            activity.cropImage.launch(CropImageContractOptions(null, CropImageOptions(
                imageSourceIncludeCamera = false, cropShape = CropImageView.CropShape.OVAL, fixAspectRatio = true)))
        }
    }

    override fun onClick(v: View) {
        // The drawer closes before any action runs, including taps on ids that have no branch
        // below.
        holder.drawer?.closeDrawer(GravityCompat.END)
        // Only tags 4, 5 and 6 do anything; a tap on any other item just closes the drawer.
        when (v.tag) {
            4 -> UpdateChecker(holder.activiy, DrawerUpdateCallback(holder))
            5 -> holder.fullScreenDialog.show((holder.activiy as MainActivity).supportFragmentManager, "support")
            6 -> EventBus.getDefault().post(Events.Logout())
        }
    }
}
