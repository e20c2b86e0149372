/*
 * Returns a newly constructed ProfileBitmapTarget on every invocation. It takes no dependencies,
 * so the scope is not consulted.
 */
package app.di5

import app.notification2.ProfileBitmapTarget
import org.koin.core.scope.Scope

object ProfileBitmapTargetDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProfileBitmapTarget> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): ProfileBitmapTarget {
        return ProfileBitmapTarget()
    }
}
