package midera.rule

import okhttp3.Request
import java.io.Serializable

/**
 * A rule as the engine keeps it: the spec plus its id, whether it is on, and its group.
 */
data class MockRule(
    val ruleId: Int,
    override val matchers: List<MockMatcher>,
    override val responses: List<MockResponse>,
    override val title: String = "Please enter title for your rule!",
    override val defaultResponsePosition: Int? = null,
    override val defaultTimeOutMillis: Long? = null,
    val enabled: Boolean = true,
    val group: String = "Default group",
) : MockRuleSpec, Serializable {

    /**
     * A disabled rule never matches; otherwise any one matcher suffices, so a rule without matchers
     * never matches.
     */
    fun match(request: Request): Boolean = enabled && matchers.any { it.match(request) }
}
