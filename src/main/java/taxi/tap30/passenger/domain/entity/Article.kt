/*
 * Holds an article's title, body and Int image resource, plus three optional more-info fields that
 * all default to null; it implements Serializable.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Article(
    val title: CharSequence,
    val body: CharSequence,
    val imageResource: Int,
    val moreInfoUrl: CharSequence? = null,
    val articlePageMoreInfo: ArticlePageMoreInfo? = null,
    val articlePageMoreInfoDescription: String? = null
) : Serializable
