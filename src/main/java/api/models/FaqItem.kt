/*
 * Gson-mapped FAQ entry with a question, its answer and an optional moreInfo, which stays
 * reassignable after parsing.
 */
package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaqItem(@SerializedName("question")
                   val question: String,
                   @SerializedName("answer")
                   val answer: String,
                   @SerializedName("moreInfo")
                   var moreInfo: MoreInfo?) : Serializable {

    /**
     * The text labels the entry FAQ rather than FaqItem.
     */
    override fun toString() = "FAQ(question=$question, answer=$answer, " +
            "moreInfo=$moreInfo)"
}
