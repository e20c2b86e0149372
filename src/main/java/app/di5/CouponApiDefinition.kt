/*
 * Koin definition exposing CouponApi as a CrashReportStore constructed from the Context resolved
 * from the scope; parameters are ignored.
 */
package app.di5

import android.content.Context
import app.crash.CouponApi
import app.crash.CrashReportStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponApiDefinition : Function2<Scope, ParametersHolder, CouponApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CouponApi {
        return CrashReportStore(scope.get<Context>())
    }
}
