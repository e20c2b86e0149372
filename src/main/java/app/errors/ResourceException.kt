package app.errors

/// ResourceException is a custom error that can be thrown to indicate an issue
/// with a expected resource being absent.
class ResourceException(msg: String) : Exception(msg)
