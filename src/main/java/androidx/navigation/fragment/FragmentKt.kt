/*
 * Finds the NavController for a fragment, and implements zzdx's zza by reading a value through a
 * zzni chain. The search first climbs the fragment hierarchy. It then falls back to the fragment's
 * view, or a dialog's window. Otherwise it throws.
 */
package androidx.navigation.fragment

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.internal.measurement.zzni
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea

object FragmentKt : zzdx
{
    /**
     * Find a [NavController] given the containing [Fragment].
     */
    @JvmStatic
    fun Fragment.findNavController(): NavController
    {
        var findFragment: Fragment? = this
        while (findFragment != null)
        {
            // At each level, either the fragment itself or the primary navigation fragment of its
            // parent manager may be the host.
            if (findFragment is NavHostFragment)
            {
                return findFragment.navHostController
            }
            val primaryNavFragmente = findFragment.parentFragmentManager.primaryNavigationFragment
            if (primaryNavFragmente is NavHostFragment)
            {
                return primaryNavFragmente.navHostController
            }
            findFragment = findFragment.parentFragment
        }
        // Reached only when no ancestor level yielded a NavHostFragment.
        var parentView: View? = view
        if (parentView == null)
        {
            // A DialogFragment may have no view of its own, so its dialog window's decor view is
            // searched instead.
            parentView = (this as? DialogFragment)?.dialog?.window?.decorView
        }
        if (parentView != null)
        {
            return Navigation.findNavController(parentView)
        }
        throw IllegalStateException("Fragment $this does not have a NavController set")
    }

    override fun zza(): Any?
    {
        // Reads zzea.zzaG first so that zzea is initialized.
        val flagList = zzea.zzaG
        return zzni.zza.zzb.zza().zza()
    }
}
