package ir.nordetor.hamrazm.data.model

/** A request's state; the server sends the constant's name. */
enum class Status { PENDING, COMPLETED, CORRECTION, REJECTED, All }
