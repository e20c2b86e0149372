package app.di5

import navigator.FindingDriverNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.BrateNorNavigator

/**
 * Supplies BrateNorNavigator as a FindingDriverNavigatorImpl that needs no scope lookups or
 * parameters.
 */
internal object BrateNorNavigatorDefinition : Function2<Scope, ParametersHolder, BrateNorNavigator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BrateNorNavigator {
        return FindingDriverNavigatorImpl()
    }
}
