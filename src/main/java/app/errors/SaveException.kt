package app.errors

/// SaveException is a custom error that can be thrown to indicate a saving error.
class SaveException(str: String) : Exception(str)
