/*
 * Holds a year, month and day as strings, and is Java-serializable.
 */
package ir.nordetor.hamrazm.data.model

import java.io.Serializable

data class MiladiDate(
    val year: String,
    val month: String,
    val day: String
) : Serializable
