package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The web panel's login cookie ("name=value"); empty when the server gives none. */
data class CookieModel(@SerializedName("cookie") val cookie: String)
