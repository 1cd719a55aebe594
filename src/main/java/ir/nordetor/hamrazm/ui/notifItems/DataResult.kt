package ir.nordetor.hamrazm.ui.notifItems

/** The state of a list screen's data; callers pass the ordinal (KtExtension's loading* helpers). */
enum class DataResult { Idle, Loading, Success, Error, NotifError, Empty, NotifEmpty }
