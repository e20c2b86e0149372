/*
 * Gives the id String its own type; @JvmInline mostly stores the bare String at runtime.
 */
package api.models

@JvmInline
value class SeasonId (
    val id: String
)
