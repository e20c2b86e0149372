package app.mapobject

/**
 * What every map object has, whichever engine draws it: the app-side overlays and the engines'
 * delegates both implement it, so a change on one can be forwarded to the other.
 */
interface Overlay {
    var zIndex: Float?
    var visible: Boolean
    var alpha: Float
}
