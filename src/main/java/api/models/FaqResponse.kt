/*
 * Wraps the FAQ entries read from the JSON key faq, exposed as faqList.
 */
package api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaqResponse(@SerializedName("faq")
                       val faqList: List<FaqItem>) : Serializable {

    override fun toString() = "FAQResponse(faqList=$faqList)"
}
