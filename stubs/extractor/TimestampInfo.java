// Stand-in for a Media3 internal (renamed copy): a timestamp report.
package extractor;

public class TimestampInfo {
}
