/*
 * Wraps one picker value; the label-row placeholder uses -1.
 */
package app.listing

data class DatePickerAdapterItem(val value: Int)
