package scheme.core;

/**
 * Token kinds produced when reading a scheme source string; End and Invalid stop reading.
 */
public enum SchemeTokenType {
	Open,

	Close,

	ResultPrefix,

	AnyParameters,

	Token,

	Number,

	/**
	 * The end of the source.
	 */
	End,

	/**
	 * The token is invalid.
	 */
	Invalid
}
