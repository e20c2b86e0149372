/*
 * The sealed base type that the cancellation reason list items share.
 */
package app.cancelride

sealed class CancellationReasonItem
