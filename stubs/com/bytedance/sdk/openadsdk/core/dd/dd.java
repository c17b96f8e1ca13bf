// Stand-in for a Pangle SDK internal (not served here).
package com.bytedance.sdk.openadsdk.core.dd;

public class dd {}
