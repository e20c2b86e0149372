/*
 * Creates or looks up Koin scopes for a component, keyed by its class name plus hash code and
 * named by its class.
 */
package koin

import app.classname.getFullName
import org.koin.core.scope.Scope
import app.value.TypeQualifier

fun <T : ScopeComponent> T.createScope(source: Any? = null): Scope {
    return getKoin().createScope(getScopeId(), getScopeName(), source)
}

fun <T : ScopeComponent> T.getOrCreateScope(): Lazy<Scope> = lazy { getScopeOrNull() ?: createScope() }

fun <T : ScopeComponent> T.newScope(): Lazy<Scope> = lazy { createScope() }

fun <T : ScopeComponent> T.getScopeOrNull(): Scope? = getKoin().getScopeOrNull(getScopeId())

/**
 * Instances share a scope id whenever their class and hashCode match.
 */
fun <T : Any> T.getScopeId(): String {
    return "${(this::class.getFullName())}@${hashCode()}"
}

fun <T : Any> T.getScopeName(): TypeQualifier {
    return TypeQualifier(this::class)
}
