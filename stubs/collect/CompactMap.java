// Stand-in for Guava's immutable map as the generated code builds it: create(size, keysAndValues, builder).
package collect;

import java.util.HashMap;

public final class CompactMap extends HashMap<Object, Object> {
    public static CompactMap create(int size, Object[] entries, Object builder) {
        CompactMap map = new CompactMap();
        for (int i = 0; i < size; i++) map.put(entries[2 * i], entries[2 * i + 1]);
        return map;
    }
}
