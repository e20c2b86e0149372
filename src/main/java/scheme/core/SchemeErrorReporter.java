package scheme.core;

/**
 * Receives errors and inference logs keyed by the node being checked, with the scheme source text
 * for context.
 */
public interface SchemeErrorReporter<Node> {
	/**
	 * Report an error for a call with the given scheme source.
	 */
	void reportCallError(Node use, String schemeSource, String error);

	/**
	 * Report an error for the parameter at {@code index}.
	 */
	void reportParameterError(Node use, int index, String schemeSource, String error);

	/**
	 * Log information about how the scheme was inferred for the node.
	 * 
	 * @param node        The node whose scheme was inferred.
	 * @param explanation The explanation of the inference for {@code node}.
	 */
	void log(Node node, String explanation);
}
