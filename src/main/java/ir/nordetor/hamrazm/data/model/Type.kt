package ir.nordetor.hamrazm.data.model

/** A request's kind, as the requests filter offers it. */
enum class Type { DAILY_VACATION, HOURLY_VACATION, DAILY_MISSION, HOURLY_MISSION, TIME_CORRECTION, REQUEST_VEHICLE_URBAN, ALL }
