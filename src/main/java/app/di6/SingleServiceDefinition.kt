package app.di6

import app.session.ReferralSubmitter
import app.scope.Scope

/**
 * Builds a new submitter whose single dependency is resolved from the scope.
 */
val SingleServiceDefinition: Function2<Scope, gp.a_2, ReferralSubmitter> =
    { scope, _ -> ReferralSubmitter(scope.get()) }
