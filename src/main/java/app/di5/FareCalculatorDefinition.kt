package app.di5

import app.pricing2.GetTip
import app.scope.Scope

object FareCalculatorDefinition : Function2<Scope, gp.a_2, GetTip> {
    /**
     * Both GetTip arguments are resolved by type; parameters are ignored.
     */
    override fun invoke(scope: Scope, it: gp.a_2): GetTip {
        return GetTip(
            scope.get(),
            scope.get()
        )
    }
}
