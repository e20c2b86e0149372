/*
 * Builds a Koin module whose definitions come from SocketModuleDefinitions.
 */
package app.socket.client

import org.koin.core.module.Module
import org.koin.dsl.module

public fun socketModule(): Module =
    module(moduleDeclaration = SocketModuleDefinitions)
