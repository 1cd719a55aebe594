package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The showcase page: a banner, the slider's slides and the rows of links. */
data class Vitrin(
    @SerializedName("banner") val banner: RowSlide?,
    @SerializedName("slider") val slider: List<RowSlide>?,
    @SerializedName("rows") val rows: List<RowSlide>?,
)
