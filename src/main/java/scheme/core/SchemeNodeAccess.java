package scheme.core;

/**
 * Lets scheme inference query the node and type structure without depending on one tree model.
 */
public interface SchemeNodeAccess<Type, Node> {
	/**
	 * Return the type of {@code node}.
	 */
	Type typeOf(Node node);

	/**
	 * Return the scheme kind of {@code node}.
	 */
	SchemeNodeKind kindOf(Node node);

	/**
	 * Return the containing declaration of {@code node}.
	 */
	Node containerOf(Node node);

	/**
	 * Return the container of the declaration that {@code node} refers to.
	 */
	Node referencedContainerOf(Node node);

	/**
	 * Return the scheme parameter index of {@code node} within {@code enclosingCall}.
	 */
	int schemeParameterIndexOf(Node node, Node enclosingCall);
}
