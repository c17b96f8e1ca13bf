// Stand-in for Facebook SDK internals (feature flags) (not served here): plain, members called only.
package com.facebook.internal;

public enum p_2 {
    Unknown, AAM, CodelessEvents, CloudBridge, ErrorReport, AnrReport, PrivacyProtection, SuggestedEvents,
    RestrictiveDataFiltering, IntelligentIntegrity, ProtectedMode, MACARuleMatching, BlocklistEvents,
    FilterRedactedEvents, FilterSensitiveParams, EventDeactivation, OnDeviceEventProcessing, IapLogging,
    Monitoring, GPSARATriggers, GPSPACAProcessing, GPSTopicsObservation, VVP, MetadataBasic
}
