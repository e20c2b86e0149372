package app.errors

/// ConfigException is a custom error that can be thrown to indicate a configuration error.
class ConfigException(msg: String) : Exception(msg)
