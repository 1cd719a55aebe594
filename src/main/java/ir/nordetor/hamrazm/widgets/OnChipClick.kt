package ir.nordetor.hamrazm.widgets

/** What a Chip reports: a tap on it, or its remove button. */
interface OnChipClick {
    fun onClicked()
    fun onRemoved()
}
