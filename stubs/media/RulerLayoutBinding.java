// Stand-in for Media3's FormatHolder (renamed copy).
package media;

public class RulerLayoutBinding {
}
