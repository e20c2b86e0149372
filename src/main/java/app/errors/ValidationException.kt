package app.errors

/// ValidationException indicates issue occured at a gameState invalidation issue.
class ValidationException(s: String) : Exception(s)
