/*
 * Holds top-level view and argument helpers. They look up a view by id below a root and copy a
 * hint from an enclosing WithHint view into editor info. They also check index bounds and name
 * priority codes. The bounds checks build messages by passing templates to zzdn.zza and throw
 * IndexOutOfBoundsException. A negative size only surfaces as IllegalArgumentException when the
 * index itself is not negative.
 */
@file:JvmName("ViewBindings")

package androidx.viewbinding

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.WithHint

import com.google.android.gms.internal.location.zzdn
fun findChildViewById(id: Int, rootView: View?): View?
{
    when (rootView)
    {
        is ViewGroup ->
        {
            // Only the children's subtrees are searched, so the root never matches, and the first
            // child in order wins.
            for (i in 0 until rootView.childCount)
            {
                val view = rootView.getChildAt(i).findViewById<View>(id)
                if (view != null)
                {
                    return view
                }
            }
            return null
        }
        else ->
        {
            return null
        }
    }
}

fun View.onCreateInputConnection(outAttrs: EditorInfo,
			    target: InputConnection?)
{
	// Nothing is changed without a target connection or when a hint is already set.
	if (target == null || outAttrs.hintText != null)
		return

	var parent = parent
	// Climbs until the parent is no longer a View, stopping at the nearest WithHint.
	while (parent is View)
	{
		if (parent is WithHint)
		{
			outAttrs.hintText = (parent as WithHint).hint
			break
		}
		parent = parent.parent
	}
}

fun checkElementIndex(index: Int, size: Int)
{
    val desc: String
    // Valid elements run from 0 to size minus 1; index 5 with size 5 gets the less-than-size
    // message.
    if (index < 0 || index >= size)
    {
        if (index < 0)
        {
            desc = zzdn.zza("%s (%s) must not be negative", "index", index)
        }
        else
        {
            if (size < 0)
            {
                throw IllegalArgumentException("negative size: $size")
            }
            desc = zzdn.zza("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(desc)
    }
}

fun priorityToString(priority: Int): String
{
    // Any other code throws without a message.
    when (priority)
    {
        100 -> return "HIGH_ACCURACY"
        102 -> return "BALANCED_POWER_ACCURACY"
        104 -> return "LOW_POWER"
        105 -> return "PASSIVE"
        else -> throw IllegalArgumentException()
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int)
{
    // Positions may equal size; start 2, end 1, size 5 passes both range checks and gets the
    // end-before-start message.
    if (start < 0 || end < start || end > size)
    {
        // The start index is checked before the end index, so a bad start is reported first.
        val sb = if (start < 0 || start > size)
        {
            badPositionIndex(start, size, "start index")
        }
        else
        {
            if (end < 0 || end > size)
            {
                badPositionIndex(end, size, "end index")
            }
            else
            {
                zzdn.zza("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                        Integer.valueOf(start))
            }
        }
        throw IndexOutOfBoundsException(sb.toString())
    }
}

fun badPositionIndex(index: Int, size: Int, desc: String): String
{
    return when
    {
        index < 0 ->
        {
            zzdn.zza("%s (%s) must not be negative", desc, index)
        }
        size < 0 ->
        {
            throw IllegalArgumentException("negative size: $size")
        }
        else ->
        {
            zzdn.zza("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}

fun checkPositionIndex(index: Int, size: Int)
{
    // Unlike checkElementIndex, index may equal size.
    if (index < 0 || index > size)
    {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}
