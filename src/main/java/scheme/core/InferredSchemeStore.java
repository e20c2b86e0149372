package scheme.core;

/**
 * Keeps declared and inferred schemes per type so inference can compare and update them.
 */
public interface InferredSchemeStore<Type> {
	/**
	 * Get the declared scheme for {@code type}.
	 */
	Scheme declaredSchemaOf(Type type);

	/**
	 * Return the current inferred scheme for {@code type}.
	 */
	Scheme currentInferredSchemeOf(Type type);

	/**
	 * Update {@code type} with a scheme that has newly been inferred.
	 */
	void updatedInferredScheme(Type type, Scheme scheme);
}
