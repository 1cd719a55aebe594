package ir.nordetor.hamrazm.util

object ShowReportDataHolder {
    /** Whether the notifications list was opened from a notification rather than its button. */
    var isFromNotif = false
}
