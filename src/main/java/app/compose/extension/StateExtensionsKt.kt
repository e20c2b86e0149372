/*
 * Exposes a view model's or state container's LiveData state as Compose State. Each function seeds
 * observeAsState with the current state, so the first composition already has a non-null value
 * before LiveData emits.
 */
package app.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import architecture.StatefulViewModelBase
import viewmodel.base.StatefulViewModel

@Composable
public fun <T : Any> StatefulViewModel<T>.state(): State<T> {
  // Recomposes the caller on each LiveData emission while it is composed.
  return stateLiveData().observeAsState(currentState)
}

@Composable
public fun <T : Any> StatefulViewModelBase<T>.viewModelState(): State<T> {
  // Same as state(), for the base type.
  return stateLiveData().observeAsState(currentState)
}

/**
 * Identical body to viewModelState(), offered under the state() name for StatefulViewModelBase.
 */
@Composable
public fun <T : Any> StatefulViewModelBase<T>.state(): State<T> {
  return stateLiveData().observeAsState(currentState)
}

@Composable
public fun <T : Any> viewModelState(container: statecontainer.StateContainer<T>): State<T> {
  // The same for a fragment's state container.
  return container.stateLiveData().observeAsState(container.currentState())
}
