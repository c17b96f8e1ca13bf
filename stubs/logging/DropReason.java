// Stand-in for Google datatransport's LogEventDropped.Reason (renamed copy) (not served here): plain, with only the members the app calls.
package logging;

public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
