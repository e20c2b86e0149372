/*
 * A mock rule with an id, an enabled flag and a group. It is Serializable. It matches only while
 * enabled and when at least one matcher accepts the context.
 */
package mock

import app.AppContext
import java.io.Serializable

data class MideraRuleInternal(
    val ruleId: Int,
    override val matchers: List<InstallationEvent>,
    override val responses: List<MockResponse>,
    override val title: String = "Please enter title for your rule!",
    override val defaultResponsePosition: Int? = null,
    override val defaultTimeOutMillis: Long? = null,
    val enabled: Boolean = true,
    val group: RuleGroup = RuleGroup("Default group")
) : MockRuleBase(title, matchers, responses, defaultResponsePosition, defaultTimeOutMillis), Serializable {

    internal fun match(appContext: AppContext): Boolean {
        if (!enabled)
            return false
        // An empty matchers list never matches, since any returns false on an empty list.
        return matchers.any { it.match(appContext) }
    }
}
