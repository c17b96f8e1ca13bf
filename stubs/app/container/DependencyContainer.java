// Stand-in for Firebase's ComponentContainer as the copied Firebase code names it (obfuscated, not served).
package app.container;

public interface DependencyContainer {
}
