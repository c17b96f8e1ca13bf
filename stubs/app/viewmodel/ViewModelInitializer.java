// Stand-in for AndroidX lifecycle ViewModelInitializer (lifecycle-viewmodel 2.5+, newer than the 2.4 used here): a view-model class and its factory function.
package app.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T> {
    public final Class<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<CreationExtras, T> initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
