/*
 * Holds a single static instance, created once at class initialization.
 */
package app.ui.dialog;

public abstract class SharedLifecycleHolder {

    public static final androidx.lifecycle.D_2 SHARED = new androidx.lifecycle.D_2();
}
