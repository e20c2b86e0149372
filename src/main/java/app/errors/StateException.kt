package app.errors

/// StateException indicates issue occured at a state invalidation issue.
class StateException(msg: String) : Exception(msg)
