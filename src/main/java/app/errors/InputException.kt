package app.errors

/// InputException indicates issue occured while taking user input.
class InputException(msg: String) : Exception(msg)
