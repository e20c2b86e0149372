/*
 * Creates a ReferralSubmitter whose one constructor argument is resolved from the scope by type.
 */
package app.di6

import app.session.ReferralSubmitter
import org.koin.core.scope.Scope

val ReferralSubmitterDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ReferralSubmitter> =
    { scope, _ -> ReferralSubmitter(scope.get()) }
