package app.di5

import android.content.Context
import android.os.Vibrator
import org.koin.android.ext.koin.androidApplication
import app.scope.Scope

object VibratorServiceDefinition : Function2<Scope, gp.a_2, Vibrator> {
    override fun invoke(scope: Scope, it: gp.a_2): Vibrator {
        // The cast throws if the system returns null for the vibrator service.
        return scope.androidApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
