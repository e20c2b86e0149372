package app.page

/**
 * A sealed class representing the animation state of an arrow.
 *
 * [Initial] is the starting state with full opacity and no offset.
 *
 * The states can be customized by passing in different values for the
 * offset and alpha of the arrow.
 */
sealed class AnimatedOffsetState(
	var offsetInitial: Float = 0f,
	var alphaInitial: Float = 0f
) {
	/**
	 * Snapshotted once in the constructor, so later writes to alphaInitial or offsetInitial do not
	 * change alpha or offset.
	 */
	val alpha: Float = alphaInitial
	val offset: Float = offsetInitial
	/**
	 * Fully opaque with a zero offset, so the arrow starts visible in its resting position.
	 */
	object Initial: AnimatedOffsetState(alphaInitial = 1f)
}
