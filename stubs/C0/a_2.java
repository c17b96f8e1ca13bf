// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package C0;

/** Media3's AnalyticsListener.EventTime. */
public class a_2 {
}
