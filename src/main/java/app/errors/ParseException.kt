package app.errors

/// ParseException is a custom exception that can be triggered to indicate
/// that a general parsing error has occurred.
class ParseException(msg: String) : Exception(msg)
