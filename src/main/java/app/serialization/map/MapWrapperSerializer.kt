package app.serialization.map

import app.serialization.ValueSerializer
import app.serialization.builtins.SerializerFactory
import app.serialization.coding.Decoder
import app.serialization.coding.Encoder
import app.serialization.descriptor.SerialDescriptor
import app.serialization.format.FormatVerifier

object MapWrapperSerializer : ValueSerializer<MapWrapper> {
    override fun deserialize(decoder: Decoder): MapWrapper {
        // The format is checked before anything is read, so an unsupported decoder fails before
        // any map data is consumed.
        FormatVerifier.verifyDecoder(decoder)
        // Entries are decoded as a plain map and then wrapped, matching serialize, which writes
        // the wrapper as that same map.
        val data = SerializerFactory.mapSerializer(ElementSerializer).deserialize(decoder)
        return MapWrapper(data)
    }

    override val descriptor: SerialDescriptor
        get() = MapWrapperDescriptor

    override fun serialize(encoder: Encoder, value: MapWrapper) {
        FormatVerifier.verifyEncoder(encoder)
        // The wrapper is itself a map, so it is written directly
        SerializerFactory.mapSerializer(ElementSerializer).serialize(encoder, value)
    }
}
