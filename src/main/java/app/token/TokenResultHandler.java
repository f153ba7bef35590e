/*
 * Result handler that delivers a token to the callback only for status 4 states that do not expire
 * within the hour, and forwards every failure.
 */
package app.token;

import state.TokenState;

import tasks.TokenCallback;

public final class TokenResultHandler
    implements ResultHandler {

    public final TokenExpiryChecker checker;

    public final TokenCallback callback;

    public TokenResultHandler(TokenExpiryChecker tokenExpiryChecker, TokenCallback tokenCallback) {
        checker = tokenExpiryChecker;
        callback = tokenCallback;
    }

    @Override
    public final boolean onStateReceived(TokenState tokenState) {
        if (tokenState.status == 4) {
            // isValid is true for an empty token or one expiring within an hour, so only a
            // non-empty token with at least an hour left reaches the callback.
            if (!checker.isValid(tokenState)) {
                String token = tokenState.token;
                if (token == null) {
                    throw new NullPointerException("Null token");
                }
                callback.onTokenReceived(new TokenInfo(token, tokenState.issuedAt, tokenState.lifetime));
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFailure(Exception e) {
        callback.onError(e);
        // Returns true, so the failure counts as handled once the callback has seen it.
        return true;
    }

}
