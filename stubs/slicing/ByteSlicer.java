// Stand-in for a library internal (renamed): byte access on an immutable byte string.
package slicing;

import ads_mobile_sdk.no3;

public interface ByteSlicer {
    byte byteAt(no3 bytes, int index);
    no3 substring(no3 bytes, int start, int end);
}
