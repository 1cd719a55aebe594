/*
 * Names the two values the User model's sex field can hold.
 */
package ir.nordetor.hamrazm.data.model

enum class Sex { MALE, FEMALE }
