package ir.nordetor.hamrazm.widgets

/** A row of a TextRecyclerViewAdapter. */
class TextItem(val text: String)
