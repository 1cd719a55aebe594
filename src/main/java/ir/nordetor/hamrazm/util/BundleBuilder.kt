/*
 * Holds a zzfu instance, exposing it only as an untyped bundle property.
 */
package ir.nordetor.hamrazm.util

import com.google.android.gms.measurement.internal.zzfu

class BundleBuilder(bundle: zzfu) {
    val bundle: Any = bundle

}
