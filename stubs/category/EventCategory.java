// Stand-in for Google datatransport's Priority (obfuscated internal, not served).
package category;

public enum EventCategory {
    DEFAULT, VERY_LOW, HIGHEST
}
