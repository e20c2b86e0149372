/*
 * Extension checks on a Contract's status; isEnabled is true for every status except Inactive.
 */
package app.directdebit4

import taxi.tapsi.passenger.feature.directdebit.Contract

public fun Contract.isActive(): Boolean = status == Contract.Status.Active

public fun Contract.isEnabled(): Boolean = status != Contract.Status.Inactive

public fun Contract.isInactive(): Boolean = status == Contract.Status.Inactive
