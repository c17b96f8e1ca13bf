// Stand-in for an SDK's view-tag record (renamed copy) (not served here): plain.
package app.ui.tag;

public class ViewTagData {
}
