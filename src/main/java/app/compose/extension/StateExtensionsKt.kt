package app.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import viewmodel.base.StateViewModel
import viewmodel.base.StatefulViewModel
import viewstate.BaseViewModel

@Composable
public fun <T> StatefulViewModel<T>.state(): State<T> {
  // Seeds with currentState so the first frame has a value before LiveData emits.
  return stateLiveData().observeAsState(currentState)
}

@Composable
public fun <T> StateViewModel<T>.viewModelState(): State<T> {
  // Same as state(), but this type exposes the current value through a function, not a property.
  return stateLiveData().observeAsState(currentState())
}

@Composable
public fun <T> BaseViewModel<T>.state(): State<T> {
  return stateLiveData().observeAsState(currentState)
}
