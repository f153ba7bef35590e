// Stand-in for Guava's immutable map under the name InjectedActivity uses.
package collections;

import java.util.HashMap;

public final class MapBuilder extends HashMap<Object, Object> {
    public static MapBuilder create(int size, Object[] entries, Object builder) {
        MapBuilder map = new MapBuilder();
        map.putAll(collect.CompactMap.create(size, entries, builder));
        return map;
    }
}
