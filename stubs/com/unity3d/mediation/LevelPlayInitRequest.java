// Stand-in for Unity LevelPlay SDK (not served here): plain, with only the members the code calls.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
