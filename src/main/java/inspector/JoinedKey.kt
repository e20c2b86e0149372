/*
 * Combines two keys into one; data class equality compares both sides.
 */
package inspector

data class JoinedKey(val left: Any?, val right: Any?)
