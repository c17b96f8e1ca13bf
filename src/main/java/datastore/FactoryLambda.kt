/*
 * Supplies lazily computed values for the datastore and serialization code: the delegate hands
 * variant 0 to a checked file producer, while variants 1 and 2 build descriptors from a
 * serializer. Each branch casts target and extra to the types it expects, so a mismatched pair
 * fails with ClassCastException only when invoke runs.
 */
package datastore

import util.ViewFinder

import android.content.Context

import builders.ElementsBuilder

import descriptors.Descriptor
import descriptors.DescriptorKind

import kotlin.jvm.internal.Intrinsics

import serialization.EnumTypeDescriptor
import serialization.EnumTypeSerializer
import serialization.GeneratedDescriptor
import serialization.ObjectTypeSerializer

// Runs one of three bodies chosen by [variant]: 0 resolves the preferences file,
// 1 builds an enum descriptor, anything else builds an object descriptor.
class FactoryLambda(
    val variant: Int,
    val target: Any?,
    val extra: Any?,
) : () -> Any {

    /**
     * Object-serializer shorthand: variant 2 with the serial name "kotlin.Unit".
     */
    constructor(serializer: ObjectTypeSerializer) : this(2, "kotlin.Unit", serializer)

    override operator fun invoke(): Any {
        when (variant) {
            0 -> {
                val applicationContext = target as Context
                val name = (extra as DataStoreDelegate).fileName
                // The file name gets the suffix, so the delegate's name yields
                // "firebase_session_settings.preferences_pb".
                return com.bumptech.glide.c_2.h(applicationContext, Intrinsics.stringPlus(name, ".preferences_pb"))
            }
            1 -> {
                val serializer = target as EnumTypeSerializer
                val values = serializer.values
                val length = values.size
                val serialName = extra as String
                // Sized to the number of enum constants, then given one element per constant,
                // named after it, in array order, each added with false.
                val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, length)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                return descriptor
            }
            else -> {
                val kind = DescriptorKind.instance
                // Object descriptors are built with no type parameters.
                val typeParameters = arrayOf<Descriptor>()
                val serializer = extra as ObjectTypeSerializer
                val builder = ElementsBuilder(serializer, 7)
                return ViewFinder.buildDescriptor(target as String, kind, typeParameters, builder)
            }
        }
    }
}
