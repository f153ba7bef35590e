// Stand-in for Dagger's Preconditions under the name the application and its module factories use.
package common;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        return checks.Checks.requireNonNull(value);
    }

    public static void checkEntryNotNull(Object key, Object value) {
        checks.Checks.checkEntryNotNull(key, value);
    }
}
