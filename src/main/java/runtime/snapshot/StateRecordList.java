package runtime.snapshot;

/**
 * A list of [StateRecord]s that can be prepended to and merged.
 */
public interface StateRecordList {
	/**
	 * Prepend [stateRecord] to the list of [StateRecord]s.
	 */
	void prependStateRecord(StateRecord stateRecord);

	/**
	 * Get the first [StateRecord] in the list of [StateRecord]s.
	 */
	StateRecord getFirstStateRecord();

	/**
	 * Merge the given [StateRecord]s.
	 */
	StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied);
}
