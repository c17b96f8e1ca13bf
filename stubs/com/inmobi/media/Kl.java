// Stand-in for InMobi SDK internals (not served here): a parser step.
package com.inmobi.media;

import java.util.List;
import org.xmlpull.v1.XmlPullParser;

public class Kl {
    public static Object a(XmlPullParser parser, Kl self, Object out) {
        return null;
    }

    public static Object a(XmlPullParser parser, Kl self, List<?> out) {
        return null;
    }

    public static Object a(org.xmlpull.v1.XmlPullParser parser, boolean flag, Kl self) { return null; }
}
