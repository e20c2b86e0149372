/*
 * Creates a new ArrowEventSubject each time it is invoked, ignoring both scope and parameters.
 */
package app.di6

import app.subjects.ArrowEventSubject
import org.koin.core.scope.Scope

val ArrowEventSubjectDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, ArrowEventSubject> =
    { _, _ -> ArrowEventSubject() }
