// Stand-in for Unity LevelPlay SDK internals (not served here): plain, members called only.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
}
