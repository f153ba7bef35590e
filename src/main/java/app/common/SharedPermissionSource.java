/*
 * Declares a shared flag, a setter that may throw, and a permission request that takes a
 * continuation.
 */
package app.common;

import coroutines.Continuation;

public interface SharedPermissionSource {
    boolean isShared();
    void setShared(boolean shared) throws Exception;
    Object requestPermission(Continuation continuation);
}
