/*
 * Fetches the platform Vibrator system service from the Koin-registered Application instead of
 * constructing anything.
 */
package app.di5

import android.content.Context
import android.os.Vibrator
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

object VibratorDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Vibrator> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): Vibrator {
        // getSystemService returns a nullable Any, so the cast to the non-null Vibrator type
        // throws if no service comes back.
        return scope.androidApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
