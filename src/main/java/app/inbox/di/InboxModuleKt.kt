/*
 * Wraps InboxModuleDefinition in a new Koin module on every call.
 */
package app.inbox.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun inboxModule(): Module = module(moduleDeclaration = InboxModuleDefinition)
