/*
 * Supplies the Koin definition that builds a new BooleanFlagSubject when the container calls it.
 */
package app.di6

import org.koin.core.scope.Scope
import app.subjects.BooleanFlagSubject
import org.koin.core.parameter.ParametersHolder

object BooleanFlagSubjectDefinition : (Scope, ParametersHolder) -> BooleanFlagSubject {

    /**
     * The subject is built without any dependency from the scope.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): BooleanFlagSubject =
            BooleanFlagSubject()
}
