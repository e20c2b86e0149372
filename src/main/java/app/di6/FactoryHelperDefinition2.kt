package app.di6

import app.subjects.ArrowEventSubject
import app.scope.Scope

/**
 * Takes nothing from the scope; every call yields a new subject.
 */
val FactoryHelperDefinition2: Function2<Scope, gp.a_2, ArrowEventSubject> =
    { _, _ -> ArrowEventSubject() }
