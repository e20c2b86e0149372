/*
 * Holds read-only properties: a class reference, an optional Koin qualifier, an optional
 * ParametersHolder factory, an optional Bundle, a ViewModelStore and an optional
 * SavedStateRegistryOwner. Only clazz and viewModelStore must be supplied.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier? = null,
    val parameters: (() -> ParametersHolder)? = null,
    val initialState: Bundle? = null,
    val viewModelStore: ViewModelStore,
    val registryOwner: SavedStateRegistryOwner? = null
)
