package app.di5

import app.notification2.ProfileBitmapTarget
import app.scope.Scope

/**
 * Creates a new ProfileBitmapTarget per call with no dependencies.
 */
object GeoSettingsDefinition : Function2<Scope, gp.a_2, ProfileBitmapTarget> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): ProfileBitmapTarget {
        return ProfileBitmapTarget()
    }
}
