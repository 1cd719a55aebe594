package ir.nordetor.hamrazm.base

import android.net.Uri
import androidx.annotation.DrawableRes

class Events {
    /**
     * isSent and isEdit may be null; check null separately from false.
     */
    data class Report(
        val isSent : Boolean? = false,
        val isEdit: Boolean? = false,
        val isBack : Boolean = false,
        val isNotForce: Boolean = false,
    )

    /** Shows (true) or hides (false) MainActivity's progress bar, which blocks touches while shown. */
    data class ToggleProgressBar(val show: Boolean)

    /** Puts an image button in the action bar that runs action. */
    class ShowImageActionBarEvent(@DrawableRes val image: Int?, val action: () -> Unit)

    /** Puts the hint button in the action bar; action shows the screen's hint. */
    class ShowHintActionBarEvent(val action: () -> Unit)

    class ShowActionBarEvent

    class HideActionBarEvent

    /** Log out (the drawer's item, or a 401 for the login token): forget the token, back to the login screen. */
    class Logout

    /** Leave the current screen: posted by successRequestDialog at once, or when a confirmation alert with postCallback hides. */
    class CallBackButton

    /** Send an entering from this location ("lat,lng") within radius metres. */
    data class OnSendRawLocation(val location: String, val radius: String)

    /** The header's back icon was tapped on a screen that handles it itself (my requests, the web panel). */
    class OnMainActivityMessage

    /** A picked and cropped image (the avatar when isAvatar) at uri. */
    data class OnAttachmentSelected(val isAvatar: Boolean, val uri: Uri)

    class EnterFullScreen

    class ExitFullScreen


}
