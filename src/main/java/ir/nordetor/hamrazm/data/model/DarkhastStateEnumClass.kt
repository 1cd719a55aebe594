package ir.nordetor.hamrazm.data.model

/** The manager's decision on a request; the name is sent as the task's result. */
enum class DarkhastStateEnumClass { ACCEPT_DARKHAST, REJECT_DARKHAST, MODIFY_DARKHAST }
