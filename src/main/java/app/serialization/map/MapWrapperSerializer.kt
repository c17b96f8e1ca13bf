/*
 * Converts a JSON object to and from a plain map of JSON elements, using the element serializer
 * for the values and the library's JsonObject descriptor. Both directions first pass the encoder
 * or decoder to FormatVerifier, before any data is read or written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization.map

import kotlinx.serialization.KSerializer as ValueSerializer
import app.serialization.builtins.SerializerFactory
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization.format.FormatVerifier
import kotlinx.serialization.json.JsonElementSerializer as ElementSerializer
import kotlinx.serialization.json.JsonObject as MapWrapper
import kotlinx.serialization.json.JsonObjectSerializer.descriptor as MapWrapperDescriptor

object MapWrapperSerializer : ValueSerializer<MapWrapper> {
    override fun deserialize(decoder: Decoder): MapWrapper {
        FormatVerifier.verifyDecoder(decoder)
        val data = SerializerFactory.mapSerializer(ElementSerializer).deserialize(decoder)
        // The decoded map becomes the object's content as it is.
        return MapWrapper(data)
    }

    /**
     * Reusing the library's JsonObject descriptor gives this serializer the same shape as the
     * built-in one.
     */
    override val descriptor: SerialDescriptor
        get() = MapWrapperDescriptor

    override fun serialize(encoder: Encoder, value: MapWrapper) {
        FormatVerifier.verifyEncoder(encoder)
        // The wrapper is itself a map, so it is written directly
        SerializerFactory.mapSerializer(ElementSerializer).serialize(encoder, value)
    }
}
