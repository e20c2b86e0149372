package app.attachment

/** The ids a handler added to the map style for one overlay, kept to remove them on detach. */
internal data class AttachedLayer(val sourceId: String, val layerId: String, val imageId: String? = null)
