// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

/** A Mintegral SDK info listener. */
public interface a_2 {
    void a(Map<?, ?> info);
}
