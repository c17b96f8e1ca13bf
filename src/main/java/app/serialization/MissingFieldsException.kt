package app.serialization

import kotlinx.serialization.SerializationException

/**
 * Exception that was thrown when there were multiple missing fields during deserialization.
 */
class MissingFieldsException internal constructor(
    missingFields: ArrayList<String>,
    message: String? = null,
    cause: Throwable? = null
) : SerializationException(message, cause) {
    /**
     * List of the serialized names of the missing fields.
     */
    val missingFields: List<String> = missingFields
}
