/*
 * Converts nullable Gson DTOs into non-null domain models, so callers get empty strings, false and
 * empty lists instead of nulls.
 */
package app.safety2

// Mapper extension functions
fun ContactDto?.toContact(): Contact {
    return Contact(
        id = this?.id.orEmpty(),
        name = this?.name.orEmpty(),
        phoneNumber = this?.phoneNumber.orEmpty()
    )
}

fun OptionDto?.toOption(): Option {
    return Option(
        title = this?.title.orEmpty(),
        value = this?.value.orEmpty(),
        selected = this?.selected ?: false
    )
}

fun List<ContactDto>?.toContacts(): List<Contact> {
    return this?.map { it.toContact() }.orEmpty()
}

fun List<OptionDto>?.toOptions(): List<Option> {
    return this?.map { it.toOption() }.orEmpty()
}

// Main mapper function
fun SafetyShareSettingResponse.convertDtoToModel(): SafetyShareSetting {
    return SafetyShareSetting(
        contacts = contacts.toContacts(),
        options = options.toOptions()
    )
}
