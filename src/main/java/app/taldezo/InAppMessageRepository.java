/*
 * Declares three continuation-style operations, listTaldeZo, saveInAppMessage and
 * cleanCachedTaldeZo, each returning Object.
 */
package app.taldezo;

import coroutines.Continuation;

public interface InAppMessageRepository {

    Object listTaldeZo(Continuation continuation);
    Object saveInAppMessage(com.onesignal.taldeZo.internal.a_2 message, Continuation continuation);
    Object cleanCachedTaldeZo(Continuation continuation);

}
