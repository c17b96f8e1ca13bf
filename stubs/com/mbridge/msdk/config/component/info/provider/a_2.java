// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

/** A Mintegral SDK info provider: a(provider, info) keeps nothing here. */
public class a_2 {
    public static void a(a_2 provider, Map<?, ?> info) {}
}
