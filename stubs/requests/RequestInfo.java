// Stand-in for a library request description (renamed copy).
package requests;

public class RequestInfo {
}
