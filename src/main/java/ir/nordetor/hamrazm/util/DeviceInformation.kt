/*
 * Builds one device-describing string from ServiceBuilder's name, brand, OS version and API level,
 * together with the system display's pixel size.
 */
package ir.nordetor.hamrazm.util

import android.content.res.Resources
import ir.nordetor.hamrazm.data.remote.ServiceBuilder

object DeviceInformation {

    fun getDeviceInformationString(): String {
        val deviceBrand =
            ServiceBuilder.deviceBrand
        val deviceModel = ServiceBuilder.deviceName
        val metrics = Resources.getSystem().displayMetrics
        val deviceScreenWidth = metrics.widthPixels.toString()
        val deviceScreenHeight = metrics.heightPixels.toString()
        val androidOS = ServiceBuilder.androidVersion
        val androidAPI = ServiceBuilder.apiLevel

        // The parts are joined with no separators, model before brand. For example, a width of
        // 1080 and a height of 2340 appear together as "10802340".
        return StringBuilder().run {
            append(deviceModel)
            append(deviceBrand)
            append(deviceScreenWidth)
            append(deviceScreenHeight)
            append(androidOS)
            append(androidAPI)
            toString()
        }
    }

}
