// Stand-in for Media3's TTML ruby/annotation span (renamed copy) (not served here): plain, with only the members the app calls.
package app.subtitle;

public class AnnotationSpan {
}
