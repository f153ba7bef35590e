// Stand-in for Dagger's DoubleCheck: a provider that calls its delegate once and keeps the result.
package providers;

public final class ProviderCache implements InjectProvider {
    private final InjectProvider delegate;
    private volatile Object instance;

    private ProviderCache(InjectProvider delegate) {
        this.delegate = delegate;
    }

    public static InjectProvider provider(InjectProvider delegate) {
        return delegate instanceof ProviderCache ? delegate : new ProviderCache(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) instance = result = delegate.get();
            }
        }
        return result;
    }
}
