// Stand-in for an obfuscated library internal (R8-merged "kind" class): kind 7 is datastore's no-op corruption handler.
package com.bumptech.glide.manager;

import store.CorruptionHandler;

public final class d_2 implements CorruptionHandler {
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
