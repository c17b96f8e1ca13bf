// Stand-in for Fyber (not served here): an ad spot.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
}
