// Stand-in for Material TextInputLayout internals (its private state and methods; no public API): plain, members called only.
package textwatch;

public class TextInputLayout {
    public boolean M0;
    public boolean j_2;
    public boolean q;

    public void s(boolean animate, boolean force) {
    }

    public void n(int length) {
    }

    public void t(int length) {
    }
}
