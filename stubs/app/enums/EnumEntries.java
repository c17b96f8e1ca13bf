// Stand-in for kotlin.enums.EnumEntries (sealed in the Kotlin stdlib, so no class outside it may implement it).
package app.enums;

public interface EnumEntries<E extends Enum<E>> {
}
