/*
 * Base for overlays that mirror their properties onto an optional delegate of the same interface,
 * storing z-index and alpha and forwarding writes when a delegate is set.
 */
package app.mapobject

abstract class DelegatingOverlay<T: Overlay> : Overlay {
    var delegate: T? = null

    override var zIndex: Float? = 0f
        set(value) {
            field = value
            delegate?.zIndex = value
        }

    /**
     * Has no backing field, so with no delegate it reads true and any written value is dropped.
     */
    override var visible: Boolean
        get() = delegate?.visible ?: true
        set(value) {
            delegate?.visible = value
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            delegate?.alpha = value
        }

    companion object {
        const val groundZIndex = -100f
    }
}
