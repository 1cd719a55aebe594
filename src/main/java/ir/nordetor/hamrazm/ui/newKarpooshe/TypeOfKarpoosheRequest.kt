package ir.nordetor.hamrazm.ui.newKarpooshe

/** The detail screen a task opens, by its form key. */
@Suppress("EnumEntryName")
enum class TypeOfKarpoosheRequest { vacation, mission, correction, hourly, general }
