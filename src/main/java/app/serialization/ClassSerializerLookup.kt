/*
 * Finds a serializer for a class by trying its generated serializer first and the built-in one
 * second. Kind 0 returns that result as it is, and any other kind wraps it so it accepts null.
 * Both return null when neither lookup succeeds. The file-level suppression permits calls to
 * library-internal functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.compiledSerializerImpl

internal class ClassSerializerLookup(private val kind: Int) : Function1<KClass<*>, KSerializer<*>?> {
    override fun invoke(it: KClass<*>): KSerializer<*>? = when (this.kind) {
        0 -> it.compiledSerializerImpl() ?: it.builtinSerializerOrNull()
        else -> {
            @Suppress("UNCHECKED_CAST")
            val serializer = (it.compiledSerializerImpl() ?: it.builtinSerializerOrNull()) as KSerializer<Any>?
            serializer?.nullable
        }
    }

    companion object {
        @JvmField
        val COMPILED_OR_BUILTIN: ClassSerializerLookup = ClassSerializerLookup(0)

        @JvmField
        val NULLABLE_COMPILED_OR_BUILTIN: ClassSerializerLookup = ClassSerializerLookup(1)
    }
}
