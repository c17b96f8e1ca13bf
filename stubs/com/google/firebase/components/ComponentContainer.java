// Stand-in for Firebase (not served here): looks up registered components.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> qualified);
}
