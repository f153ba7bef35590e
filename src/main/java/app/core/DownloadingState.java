/*
 * Update state carrying download progress; equality and hashing use only progress, so two reports
 * with the same percentage compare equal.
 */
package app.core;

public final class DownloadingState extends AppUpdateState {
    /**
     * Whole percent as computed by AppUpdateStatusHandler; it is 0 whenever the reported total
     * size was not positive.
     */
    public final long progress;

    public DownloadingState(long progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadingState)) {
            return false;
        }
        DownloadingState downloadingState = (DownloadingState) obj;
        return this.progress == downloadingState.progress;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
