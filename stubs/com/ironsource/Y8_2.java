// Stand-in for ironSource SDK internals (not served here): plain, members called only.
package com.ironsource;

public class Y8_2 {
    public static Object b(com.unity3d.mediation.impression.LevelPlayImpressionDataListener listener, app.core.Continuation2 continuation) { return null; }
}
