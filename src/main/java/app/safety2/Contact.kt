package app.safety2

// Domain model
data class Contact(
    val id: String,
    val name: String,
    val phoneNumber: String
)
