// Stand-in for Firebase (not served here): a component type keyed by a qualifier annotation.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> qualifiedType;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> qualifiedType) {
        this.qualifier = qualifier;
        this.qualifiedType = qualifiedType;
    }
}
