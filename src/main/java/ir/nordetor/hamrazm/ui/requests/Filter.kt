package ir.nordetor.hamrazm.ui.requests

import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type

/** The requests list's filter: one kind and one state (ALL / All for any). */
data class Filter(val type: Type, val status: Status)
