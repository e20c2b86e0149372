package app.errors

/// NetworkException is a custom error that can be thrown to indicate a network error.
class NetworkException(msg: String) : Exception(msg)
