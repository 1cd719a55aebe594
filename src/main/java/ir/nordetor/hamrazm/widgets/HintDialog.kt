/*
 * Acts as a base dialog that shows a caller-chosen layout on a transparent window and closes when
 * that layout's btn_cancel button is tapped. Subclasses may extend onViewCreated but cannot
 * replace view creation or onStart.
 */
package ir.nordetor.hamrazm.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import ir.nordetor.hamrazm.R

open class HintDialog(val layout:Int) : DialogFragment() {
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layout,container)
    }

    final override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the transparent background lets
        // the inflated layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every layout passed in must contain a Button with id btn_cancel, or this lookup yields
        // null and the call throws.
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
