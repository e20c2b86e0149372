/*
 * Each of the loader's three constructor arguments is resolved, in order, from the Koin scope by
 * its inferred type; the parameters holder goes unread.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import initial.InitialDataLoader
import org.koin.core.scope.Scope

/**
 * Three dependencies factory definition for [InitialDataLoader] initialization.
 */

object ThreeDependencyFactoryDefinition : Function2<Scope, a_2, InitialDataLoader> {
    override operator fun invoke(scope: Scope, parameters: a_2): InitialDataLoader =
            InitialDataLoader(scope.get(), scope.get(), scope.get())
}
