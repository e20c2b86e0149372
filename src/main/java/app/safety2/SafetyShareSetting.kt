package app.safety2

// Domain models
data class SafetyShareSetting(
    val contacts: List<Contact>,
    val options: List<Option>
)
