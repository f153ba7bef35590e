/*
 * Singleton update state marking a finished download; any two DownloadedState objects compare
 * equal, share one fixed hash code, and print as Downloaded.
 */
package app.core;

public final class DownloadedState extends AppUpdateState {
    public static final DownloadedState INSTANCE = new DownloadedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1322456681;
    }

    @Override
    public final String toString() {
        return "Downloaded";
    }
}
