package scheme.core;

/**
 * An interface to retrieve stored lazy schemes.
 */
public interface LazySchemeStore<Node> {
	/**
	 * Return the stored LazyScheme for {@code node}.
	 */
	LazyScheme getLazyScheme(Node node);

	/**
	 * Store a LazyScheme for {@code node}.
	 */
	void storeLazyScheme(Node node, LazyScheme lazyScheme);
}
