// Stand-in for a copied library's text-change task (not served here): plain, members called only.
package tasks;

public class TaskRunner {
    public void handleChange() {
    }
}
