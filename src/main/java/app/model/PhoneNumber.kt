package app.model

@JvmInline
value class PhoneNumber(val phoneNumber: String) {

    fun match(): Boolean {
        // matches() requires the whole string to fit, so a leading 9 plus one digit and
        // eight digits passes.
        return Regex("((09)|(9)|(\\+989))[0-9][0-9]{8}\$").matches(phoneNumber)
    }
}
