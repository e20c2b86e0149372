package midera.rule

/**
 * One rule read from a JSON file of the rules folder in the assets, with the group it goes in.
 */
data class RuleFile(
    val group: String,
    override val title: String,
    override val matchers: List<MockMatcher>,
    override val responses: List<MockResponse>,
    override val defaultResponsePosition: Int? = null,
    override val defaultTimeOutMillis: Long? = null,
) : MockRuleSpec
