package app.errors

/// WrappedException wraps an exception inside it as it's parent.
class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
