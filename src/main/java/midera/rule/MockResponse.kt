package midera.rule

import okhttp3.Request
import java.io.Serializable

/**
 * A response a rule can answer with: its status, headers, and a JSON body (or, when there is no
 * JSON body, the text [bodyHandler] builds from the request). [delay] holds the answer back by that
 * many milliseconds.
 */
data class MockResponse(
    val title: String,
    val code: Int = 200,
    val message: String? = null,
    val headers: List<MockHeader>? = null,
    val jsonBody: Any? = null,
    val delay: Int? = null,
    @Transient val bodyHandler: (Request) -> Any = { "" },
) : Serializable
