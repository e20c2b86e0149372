/*
 * Built and printed by the registry when no handler matches an overlay and controller pair; its
 * message names both.
 */
package app.map3

import app.mapobject.DelegatingOverlay

internal class MissingMapImplementationException(
    attachment: DelegatingOverlay<*>,
    mapViewHandler: AbstractMapController,
) : Exception("Did not find any map implementation for $attachment and $mapViewHandler")
