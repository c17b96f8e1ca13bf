// Stand-in for AppLovin MAX's MaxAdapterParametersImpl (not served here): plain, with only the members the app calls.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
