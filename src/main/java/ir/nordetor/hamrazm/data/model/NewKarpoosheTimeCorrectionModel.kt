package ir.nordetor.hamrazm.data.model

/** One entering of a time-correction request: start and end as the server gives them. */
data class NewKarpoosheTimeCorrectionModel(val start: String?, val end: String?)
