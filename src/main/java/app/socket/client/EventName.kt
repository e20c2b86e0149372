package app.socket.client

// Drops a leading version segment such as "v2/" from an event name.
internal fun String.stripVersionPrefix(): String {
    // A name like "v/x" keeps "x", but a name with no slash is returned unchanged.
    return if(startsWith("v")) {
        val i = indexOf('/')
        if (i > 0) substring(i + 1)
        else this
    } else this
}
