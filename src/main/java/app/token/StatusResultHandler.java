/*
 * Result handler that passes a token state's value to the callback for statuses 3, 4 and 5, and
 * reports whether it did so.
 */
package app.token;

import state.TokenState;

import tasks.TokenCallback;

public final class StatusResultHandler
    implements ResultHandler {

    public final TokenCallback callback;

    public StatusResultHandler(TokenCallback tokenCallback) {
        callback = tokenCallback;
    }

    @Override
    public final boolean onStateReceived(TokenState tokenState) {
        switch (tokenState.status) {
            case 3:
            case 4:
            case 5:
                callback.onStatusReceived(tokenState.value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFailure(Exception e) {
        // Failures are not consumed here: the exception is dropped and false is returned.
        return false;
    }

}
