// Stand-in for a holder of a result value (renamed copy) (not served here): plain, with only the members the app calls.
package results;

public class ResultHolder {
    public Object value;
}
