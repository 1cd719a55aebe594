/*
 * Builds NavOptions from a builder lambda, serves zzdx's zza, and escapes a byte sequence as the
 * body of a C-style string literal. navOptions runs the lambda on a fresh NavOptionsBuilder. It
 * then copies the builder's flags, pop-up target and the nested animation builder's four animation
 * values into the NavOptions constructor. zza returns a value read through a zznf chain.
 */
package androidx.navigation

import com.google.android.gms.internal.measurement.zzjd
import com.google.android.gms.internal.measurement.zznf
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea

object NavOptionsBuilderKt : zzdx
{
    /**
     * Construct a new [NavOptions]
     */
    @JvmStatic
    fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions
    {
        // The lambda must run before any field is read, so that values it sets reach the
        // NavOptions.
        val builder = NavOptionsBuilder()
        builder.optionsBuilder()
        val navBuilder = builder.builder
        return NavOptions(builder.launchSingleTop,
                builder.restoreState,
                builder.popUpToId,
                builder.inclusive,
                builder.saveState,
                navBuilder.enterAnim,
                navBuilder.exitAnim,
                navBuilder.popEnterAnim,
                navBuilder.popExitAnim)
    }

    override fun zza(): Any?
    {
        // Reads zzea.zzaG first so that zzea is initialized.
        val flagList = zzea.zzaG
        return zznf.zza.zzb.zza().zza()
    }

    /**
     * Escapes the given bytes as the contents of a C-style string literal,
     * using octal escapes for unprintable bytes.
     */
    @JvmStatic
    fun escapeBytes(bytes: zzjd): String
    {
        // Each byte yields at least one character, so the byte count is a lower bound for the
        // capacity.
        val builder = StringBuilder(bytes.zzc())
        var i = 0
        while (i < bytes.zzc())
        {
            val value = bytes.zza(i).toInt()
            when (value)
            {
                // Quote, apostrophe and backslash get a backslash prefix, and control codes 7 to
                // 13 get their letter escapes.
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else ->
                    if (value in 32..126)
                    {
                        // Printable ASCII from space through tilde is copied unchanged.
                        builder.append(value.toChar())
                    }
                    else
                    {
                        // Other values become three octal digits; for 200: 200 ushr 6 and 3 is 3,
                        // 200 ushr 3 and 7 is 1, 200 and 7 is 0, giving \310.
                        builder.append('\\')
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
            }
            i++
        }
        return builder.toString()
    }
}
