package midera.rule

import java.io.Serializable

/**
 * What the rule registry finds for a request: the rules that match it, or none.
 */
sealed class MatchResult

data class MatchedResults(val matchedRules: List<MockRule>) : MatchResult(), Serializable

object NoMatch : MatchResult()
