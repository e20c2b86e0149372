/*
 * Koin Scope extensions that build a ViewModel from an owner supplier, an optional state Bundle, a
 * qualifier and parameters. The reified overloads capture T::class and forward to the KClass
 * overload. That overload invokes the owner once and packs its store and saved-state registry into
 * ViewModelParameters. The last overload passes a provider made from this scope to
 * ViewModelResolver.resolveInstance.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import viewmodel.ViewModelOwner
import viewmodel.ViewModelParameters
import viewmodel.ViewModelResolver
import kotlin.reflect.KClass

/**
 * Returns a supplier that creates a new empty Bundle on each call.
 */
fun emptyState(): () -> Bundle = { Bundle() }

inline fun <reified T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    noinline owner: () -> ViewModelOwner,
    noinline parameters: (() -> ParametersHolder)? = null
): T {
    return getViewModel(qualifier, state, owner, T::class, parameters)
}

inline fun <reified T : ViewModel> Scope.viewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    noinline owner: () -> ViewModelOwner,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> {
    // Nothing runs until the first read of value, so the owner and state suppliers are not invoked
    // before that.
    return lazy(mode) { getViewModel(qualifier, state, owner, T::class, parameters) }
}

fun <T : ViewModel> Scope.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)? = null
): T {
    // Invoked once here, so the store and registry below come from the same owner.
    val viewModelOwner: ViewModelOwner = owner.invoke()
    val viewModelParameters = ViewModelParameters(
        clazz = clazz,
        qualifier = qualifier,
        parameters = parameters,
        state = state?.invoke(),
        owner = viewModelOwner.store,
        savedStateRegistry = viewModelOwner.stateRegistry
    )
    return getViewModel(viewModelParameters)
}

fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameters<T>): T {
    return ViewModelResolver.resolveInstance(
        ViewModelResolver.createViewModelProvider(this, viewModelParameters),
        viewModelParameters
    )
}
