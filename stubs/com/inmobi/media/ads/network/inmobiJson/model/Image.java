// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
