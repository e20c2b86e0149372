package midera.rule

import com.zalrerex.midera.model.MockMethod
import okhttp3.Request
import java.io.Serializable

/**
 * Picks the requests a rule answers: those with the given method (any, when null) whose URL the
 * [url] pattern finds a match in (any URL, when null).
 */
data class MockMatcher(
    val method: MockMethod? = null,
    val url: Regex? = null,
) : Serializable {

    fun match(request: Request): Boolean =
        (method == null || method.name == request.method) &&
            (url == null || url.containsMatchIn(request.url.toString()))
}
