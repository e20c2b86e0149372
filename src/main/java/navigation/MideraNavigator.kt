package navigation

import midera.rule.MatchedResults
import midera.rule.MockResponse
import midera.rule.MockRule

/**
 * The screens of the mock tool, as its activity opens them.
 */
interface MideraNavigator {
    fun navigateToResponseSelection(requestId: Int, matchedResults: MatchedResults?, latestResponses: List<MockResponse>?)
    fun navigateToRuleEdit(rule: MockRule)
    fun navigateToRuleList(group: String)
    fun navigateToGroupList()
    fun navigateBack()
    fun navigateBackToList()
}
