/*
 * Java serialization proxy for EnumEntriesList that records only the enum class, then rebuilds the
 * entries from its constants when read back.
 */
package app.enums

import app.support.EnumEntriesFactory
import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass: Class<E>

    init {
        @Suppress("UNCHECKED_CAST")
        val componentType = entries.javaClass.componentType!! as Class<E>
        this.enumClass = componentType
    }

    private fun readResolve(): Any {
        val enumConstants = this.enumClass.enumConstants
        return EnumEntriesFactory.create(enumConstants)
    }
}
