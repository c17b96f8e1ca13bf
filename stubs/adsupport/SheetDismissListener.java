// Stand-in for a library factory interface (renamed copy) that makes instances of itself.
package adsupport;

public interface SheetDismissListener {
    SheetDismissListener createFactory();
}
