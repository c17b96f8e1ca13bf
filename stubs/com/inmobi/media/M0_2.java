// Stand-in for InMobi SDK internals (not served here).
package com.inmobi.media;

public class M0_2 {
}
