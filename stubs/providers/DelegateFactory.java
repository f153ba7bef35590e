// Stand-in for Dagger's SingleCheck, with the fields the component sets by hand.
package providers;

public final class DelegateFactory implements InjectProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public InjectProvider delegate;

    @Override
    public Object get() {
        if (instance == UNINITIALIZED) instance = delegate.get();
        return instance;
    }
}
