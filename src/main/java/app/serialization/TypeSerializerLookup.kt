/*
 * Builds a serializer for a generic class from its type arguments. It first resolves one
 * serializer for each argument, then asks the class for a serializer parametrized with them. Kind
 * 0 returns that result directly, and kind 1 makes it nullable. Both return null when the class
 * yields no parametrized serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

internal class TypeSerializerLookup(private val kind: Int) :
    Function2<KClass<Any>, List<KType>, KSerializer<out Any?>?> {
    override fun invoke(kClass: KClass<Any>, types: List<KType>): KSerializer<out Any?>? = when (this.kind) {
        0 -> {
            // The module is empty, so no contextual registrations are consulted, and the !! turns
            // a null argument list into an exception.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            kClass.parametrizedSerializerOrNull(types, serializers)
        }

        else -> {
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            kClass.parametrizedSerializerOrNull(types, serializers)?.nullable
        }
    }

    companion object {
        @JvmField
        val PARAMETRIZED: TypeSerializerLookup = TypeSerializerLookup(0)

        @JvmField
        val NULLABLE_PARAMETRIZED: TypeSerializerLookup = TypeSerializerLookup(1)
    }
}
