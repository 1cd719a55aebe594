package ir.nordetor.hamrazm.data.model

/** A place the user may clock in or out at: location "lat,lng" and radius in metres. */
data class AllowedLocationsModel(val location: String?, val radius: Int)
