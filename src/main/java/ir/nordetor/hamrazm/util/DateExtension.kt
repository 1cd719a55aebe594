/*
 * Converts a yyyy-MM-dd Gregorian date string to Persian day-and-month text, and returns an empty
 * string on any failure.
 */
package ir.nordetor.hamrazm.util

import java.text.SimpleDateFormat
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

fun String.formatMiladiToPersianHuman(): String {

   return try {
      val format = SimpleDateFormat("yyyy-MM-dd")
      PersianDateFormat.format(PersianDate(format.parse(this).time), "j F")

   } catch (e: Exception) {
      ""
   }

}
