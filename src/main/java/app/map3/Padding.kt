/*
 * Four-side padding in Int units; the one-argument constructor gives every side the same value.
 */
package app.map3

import java.io.Serializable

data class Padding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) : Serializable {

    constructor(all: Int) : this(all, all, all, all)
}
