package midera.rule

import java.io.Serializable

/**
 * One header a mocked response carries.
 */
data class MockHeader(
    val key: String,
    val value: String,
) : Serializable
