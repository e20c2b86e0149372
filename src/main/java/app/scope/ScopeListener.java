/*
 * Declares a single callback that receives a Koin Scope through onScopeClose.
 */
package app.scope;

import org.koin.core.scope.Scope;

public interface ScopeListener {

    void onScopeClose(Scope obj);
}
