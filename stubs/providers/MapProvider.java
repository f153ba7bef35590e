// Stand-in for Dagger's LazyClassKeyMap: the view-model keys, by class name.
package providers;

import java.util.Map;

public final class MapProvider {
    public final Map<Object, Object> map;

    public MapProvider(Map<Object, Object> map) {
        this.map = map;
    }

    public boolean containsKey(Class<?> type) {
        return map.containsKey(type.getName());
    }
}
