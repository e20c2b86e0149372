package midera.rule

/**
 * What a mock rule says, whether written in code or read from a rule file: which requests it
 * matches and the responses it offers, the one to answer with at once (by position), and how long
 * a request may wait for the user to pick one.
 */
interface MockRuleSpec {
    val title: String
    val matchers: List<MockMatcher>
    val responses: List<MockResponse>
    val defaultResponsePosition: Int?
    val defaultTimeOutMillis: Long?
}
