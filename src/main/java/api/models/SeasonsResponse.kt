/*
 * Maps a JSON body whose seasons array becomes a list of Season.
 */
package api.models

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(
    @SerializedName("seasons")
    val seasons: List<Season>
)
