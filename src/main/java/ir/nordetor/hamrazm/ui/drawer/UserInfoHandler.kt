/*
 * Applies freshly loaded user info to the drawer header and to the cached user. As a (UserInfo) ->
 * Unit it can be passed wherever such a callback is taken. Each call loads the avatar into both
 * the small and the big image, sets the name and mobile, and recomputes the vehicle-request
 * permission.
 */
package ir.nordetor.hamrazm.ui.drawer

import com.squareup.picasso.Picasso
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.UserInfo
import ir.nordetor.hamrazm.databinding.LayoutDrawerBinding

class UserInfoHandler(private val binding: LayoutDrawerBinding)
    : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        // A non-blank avatar is used as a path or URL; otherwise a male or female drawable is
        // picked, and the !! throws if HamrazmApp.user is null.
        val avatar: Any = if (userInfo.avatar.isNotBlank()) {
            userInfo.avatar
        }
        else
            HamrazmApp.user?.let {
                if (it.sex == Sex.MALE) R.drawable.ic_user_male
                else R.drawable.ic_user_female
            }!!

        // avatar is typed Any, so this call goes to the package's load extension, which accepts
        // the Int or String chosen above.
        Picasso.get().load(avatar).into(binding.imgAvatar)
        Picasso.get().load(avatar).into(binding.bigImgAvatar)
        binding.tvName.text = "${userInfo.firstName} ${userInfo.lastName}"
        binding.tvMobile.text = HamrazmApp.user?.mobile.toString()

        HamrazmApp.user = HamrazmApp.user?.let {
            // "0" grants access, "1" grants it only when isMajmaAllowVehicle equals 1, and any
            // other value or a null setting denies it; a null user stays null.
            it.canSeeRequestVehicle = when (userInfo.isMajmaUser) {
                "0" -> true
                "1" -> HamrazmApp.appSetting?.isMajmaAllowVehicle == 1
                else -> false
            }
            it
        }
    }
}
