package app.errors

/// LoadException is a custom error that can be thrown to indicate a loading error.
class LoadException(msg: String) : Exception(msg)
