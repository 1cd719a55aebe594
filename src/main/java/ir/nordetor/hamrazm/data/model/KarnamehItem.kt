package ir.nordetor.hamrazm.data.model

/** One figure of the month's summary on the dashboard's karnameh strip. */
data class KarnamehItem(val title: String?, val value: String?)
