package midera.rule

/**
 * The name rules are listed under.
 */
data class RuleGroup(val name: String)
