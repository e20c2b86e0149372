/*
 * Inline value class that gives a search id string its own type.
 */
package app.search2

@JvmInline
value class SearchId(val id: String)
