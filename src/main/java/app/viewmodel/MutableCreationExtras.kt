/*
 * Builds creation extras pre-filled with every entry of the given extras.
 */
package app.viewmodel

internal class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    @Suppress("unused")
    constructor() : this(CreationExtras.Empty)

    init {
        map.putAll(initialExtras.map)
    }
}
