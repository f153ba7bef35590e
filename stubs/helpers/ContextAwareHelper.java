// Stand-in for androidx's ContextAwareHelper with the fields the injected activity reads.
package helpers;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {
    public volatile Object context;
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
}
