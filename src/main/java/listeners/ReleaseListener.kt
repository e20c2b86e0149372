package listeners

/** A party told when the registry it joined is released. */
interface ReleaseListener {
    fun onRelease()
}
