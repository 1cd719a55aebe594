package ir.nordetor.hamrazm.data.model

/** A destination of a mission: a province and one of its cities, each unset until picked. */
class ProvinceCity(var province: LocationExtra? = null, var city: LocationExtra? = null)
