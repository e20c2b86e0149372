package mapattachment

import app.mapobject.DelegatingOverlay

/** Something attached to the map (marker, line, polygon) that the user can click. */
typealias MapAttachment<T> = DelegatingOverlay<T>
