@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.serializerNotRegistered
import kotlin.reflect.KClass

// Serializer for a class that has to be looked up in the serializers module at runtime
internal class ContextualSerializer<T : Any>(
    private val kClass: KClass<T>,
    serializers: Array<KSerializer<*>>
) : KSerializer<T> {

    /**
     * Kept as a list, the form getContextual takes as fallback type-argument serializers.
     */
    private val serializers: List<KSerializer<*>> = serializers.asList()

    /**
     * Contextual kind with no elements, tied to kClass so the serializer can be resolved from the
     * module at runtime.
     */
    override val descriptor: SerialDescriptor = ContextDescriptor(
        buildSerialDescriptor(
            "kotlinx.serialization.ContextualSerializer",
            SerialKind.CONTEXTUAL
        ) { },
        kClass
    )

    // Uses the serializer found in the module; the class is reported as not registered otherwise
    override fun serialize(encoder: Encoder, value: T) {
        // serializerNotRegistered returns Nothing, which is why it can serve as the fallback
        // value.
        encoder.encodeSerializableValue(
            encoder.serializersModule.getContextual(kClass, serializers) ?: kClass.serializerNotRegistered(),
            value
        )
    }

    // Uses the serializer found in the module; the class is reported as not registered otherwise
    override fun deserialize(decoder: Decoder): T {
        return decoder.decodeSerializableValue(
            decoder.serializersModule.getContextual(kClass, serializers) ?: kClass.serializerNotRegistered()
        )
    }
}
