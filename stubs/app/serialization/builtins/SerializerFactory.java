// Stand-in for the kotlinx.serialization JSON helper that builds MapSerializer(String.serializer(), valueSerializer).
package app.serialization.builtins;

import java.util.Map;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SerializerFactory {
    public static <V> KSerializer<Map<String, V>> mapSerializer(KSerializer<V> valueSerializer) {
        return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), valueSerializer);
    }
}
