// Stand-in for Hilt's ApplicationComponentManager: builds the singleton component once, on first use.
package lazy;

import javax.inject.Provider;

public final class LazyComponent {
    private final Provider<?> supplier;
    private volatile Object component;

    public LazyComponent(Provider<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (component == null) {
            synchronized (this) {
                if (component == null) component = supplier.get();
            }
        }
        return component;
    }
}
