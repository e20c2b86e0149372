/*
 * Supplies SollaNorCallbacks as a ShortcutWidgetCallbacksImpl whose single constructor argument is
 * resolved from the Koin scope by its inferred type; parameters are ignored.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import shortcut.ShortcutWidgetCallbacksImpl
import app.widget.SollaNorCallbacks

object ContextBoundDefinition : Function2<Scope, a_2, SollaNorCallbacks> {
    override operator fun invoke(scope: Scope, parameters: a_2): SollaNorCallbacks = ShortcutWidgetCallbacksImpl(scope.get())
}
