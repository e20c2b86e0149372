package app.errors

/// FormatException is a custom exception that can be triggered to indicate
/// that a general formatting error has occurred.
class FormatException(s: String) : Exception(s)
