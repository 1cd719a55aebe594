/*
 * Reads the required taskId string out of a navigation Bundle into a typed argument object for the
 * mission detail screen.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination's arguments, as Safe Args would write them. */
data class NewKarpoosheDetailMissionFragmentArgs(val taskId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewKarpoosheDetailMissionFragmentArgs {
            bundle.setClassLoader(NewKarpoosheDetailMissionFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("taskId")) { "Required argument \"taskId\" is missing and does not have an android:defaultValue" }
            // A missing key fails the require above; a key holding null fails here, and both throw
            // IllegalArgumentException.
            val taskId = requireNotNull(bundle.getString("taskId")) { "Argument \"taskId\" is marked as non-null but was passed a null value." }
            return NewKarpoosheDetailMissionFragmentArgs(taskId)
        }
    }
}
