package app.errors

/// OutputException indicates issue occured while showing user output.
class OutputException(msg: String) : Exception(msg)
