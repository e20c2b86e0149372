/*
 * Returned by SchemeNodeAccess.kindOf; lists five node kinds.
 */
package scheme.core;

public enum SchemeNodeKind {
	Function,

	Lambda,

	ParameterReference,

	Variable,

	Expression
}
