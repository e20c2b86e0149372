/*
 * Closed set of ten singleton states, so a when over RideStatusState can cover every case without
 * an else branch.
 */
package app.passenger

sealed class RideStatusState {
    object IdleState : RideStatusState()
    object LoadingState : RideStatusState()
    object SuccessState : RideStatusState()
    object ErrorState : RideStatusState()
    object EmptyState : RideStatusState()
    object ReadyState : RideStatusState()
    object PendingState : RideStatusState()
    object ExpiredState : RideStatusState()
    object CancelledState : RideStatusState()
    object UnknownState : RideStatusState()
}
