/*
 * Merges several small callbacks into one class, with lambdaId choosing the body of apply and
 * three untyped captured values whose meaning depends on the method called. Case 3 of apply writes
 * one event with its transport context, payload chunks and metadata into SQLite. Case 4 reads
 * event rows from a cursor into a captured list. Any other id groups dropped-event counts and
 * builds a metrics object. The remaining methods: launch the consent coroutine, cache a messaging
 * token, run a task on an executor, store then schedule an event, and settle a task completion
 * source from a finished task.
 */
package app.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventStoreTask implements X3.d_2, O3.i, i3.b_2, h3.e_2, O3.b_2, i1.j_2 {

    /* Selects which merged callback apply() runs; the meaning of the captured values depends on it. */
    public final int lambdaId;
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    public EventStoreTask(Object first, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
    }

    @Override // h3.e_2
    public Object apply(Object input) {
        // Also used by the default branch as the reason for dropped-event code 2.
        d3.c_2 cacheFull = d3.c_2.CACHE_FULL;
        Object third = this.capturedThird;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        switch (this.lambdaId) {
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                h3.g_2 eventStore = (h3.g_2) first;
                a3.i event = (a3.i) second;
                // Database size in bytes is page_count times page_size (e.g. 1000 pages of 4096
                // bytes is 4,096,000). Once it reaches eventStore.v.a, nothing is written: o is
                // called with 1, CACHE_FULL and the transport name, and -1 is returned instead of
                // a row id.
                if (eventStore.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.b().compileStatement("PRAGMA page_size").simpleQueryForLong() >= eventStore.v.a) {
                    eventStore.o(1L, cacheFull, event.a);
                    return -1L;
                }
                a3.j_2 transportContext = (a3.j_2) third;
                // Reuses the id of an existing transport_contexts row; a new row is inserted only
                // when none matches.
                Long existingContextId = h3.g_2.d(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.a);
                    // priority holds the int that k3.a_2.a gives for the context's c value, and
                    // next_request_ms starts at 0.
                    contentValues.put("priority", Integer.valueOf(k3.a_2.a(transportContext.c)));
                    contentValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = transportContext.b;
                    // When extras is null the column is left out; otherwise the bytes are stored
                    // as Base64 text with default flags.
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                a3.l_2 payload = event.c;
                byte[] payloadBytes = payload.b;
                int length = payloadBytes.length;
                h3.a_2 config = eventStore.v;
                int maxBlobSize = config.e;
                // A payload exactly maxBlobSize long still counts as inline; only longer payloads
                // go to event_payloads.
                boolean inline = length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", event.a);
                eventValues.put("timestamp_ms", Long.valueOf(event.d));
                eventValues.put("uptime_ms", Long.valueOf(event.e));
                eventValues.put("payload_encoding", payload.a.a);
                eventValues.put("code", event.b);
                eventValues.put("num_attempts", (Integer) 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                // A non-inline event stores an empty blob here, and its bytes live only in the
                // chunk rows.
                eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                eventValues.put("product_id", event.g);
                eventValues.put("pseudonymous_id", event.h);
                eventValues.put("experiment_ids_clear_blob", event.i);
                eventValues.put("experiment_ids_encrypted_blob", event.j);
                long insert = database.insert("events", null, eventValues);
                if (!inline) {
                    // Payloads larger than the inline limit are split into numbered chunks.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        byte[] chunk = Arrays.copyOfRange(payloadBytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        // Chunks point at the row id just inserted and are numbered from 1; case 4
                        // reads them back in that order.
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // One event_metadata row is inserted per entry of event.f, each tied to the same
                // event id.
                for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // Returns the new events row id, which c() unboxes after the store call.
                return Long.valueOf(insert);
            }
            case 4: {
                // Columns are read by position: 0 id, 1 transport name, 2 and 3 longs, 4 encoding
                // name, 5 inline payload, 6 an int, 7 the inline flag, 8 to 11 optional values.
                // The query that built this cursor must keep that order.
                Cursor cursor = (Cursor) input;
                h3.g_2 eventStore = (h3.g_2) first;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    a3.h_2 eventBuilder = new a3.h_2();
                    // Each row starts from a new builder with its own empty HashMap in h.
                    eventBuilder.h = new HashMap();
                    String transportName = cursor.getString(1);
                    // A NULL transport name aborts the loop with NullPointerException, and rows
                    // added before it stay in the list.
                    if (transportName != null) {
                        eventBuilder.a = transportName;
                        eventBuilder.f = cursor.getLong(2);
                        eventBuilder.g = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A NULL encoding name falls back to h3.g_2.x.
                            eventBuilder.e = new a3.l_2(encodingName == null ? h3.g_2.x : new X2.c_2(encodingName), cursor.getBlob(5));
                        } else {
                            String encodingName = cursor.getString(4);
                            X2.c_2 encoding = encodingName == null ? h3.g_2.x : new X2.c_2(encodingName);
                            ArrayList chunks = new ArrayList();
                            // Non-inline payloads are rebuilt from event_payloads sorted by
                            // sequence_num, which matches the numbering used in case 3.
                            Cursor query = eventStore.b().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] payloadBytes;
                            try {
                                int totalLength = 0;
                                // Two passes: first the chunk lengths are summed to size the
                                // array, then each chunk is copied at a running offset. Example:
                                // chunks of 100, 100 and 50 give a 250-byte array, with copies at
                                // offsets 0, 100 and 200.
                                while (query.moveToNext()) {
                                    byte[] blob = query.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                payloadBytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even when reading or copying throws.
                                query.close();
                            }
                            eventBuilder.e = new a3.l_2(encoding, payloadBytes);
                        }
                        // Columns 6 and 8 to 11 may be NULL, and each builder field is set only
                        // when its column holds a value.
                        if (!cursor.isNull(6)) {
                            eventBuilder.c = Integer.valueOf(cursor.getInt(6));
                        }
                        if (!cursor.isNull(8)) {
                            eventBuilder.d = Integer.valueOf(cursor.getInt(8));
                        }
                        if (!cursor.isNull(9)) {
                            eventBuilder.b = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            eventBuilder.i = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            eventBuilder.j = cursor.getBlob(11);
                        }
                        a3.i builtEvent = eventBuilder.b();
                        // Every built event is paired with its id and with the same transport
                        // context captured as third, then appended to the list captured as second.
                        a3.j_2 transportContext = (a3.j_2) third;
                        ((ArrayList) second).add(new h3.b_2(eventId, transportContext, builtEvent));
                    } else {
                        throw new NullPointerException("Null transportName");
                    }
                }
                // The results are in the captured list, so null is returned.
                return null;
            }
            default: {
                Cursor cursor = (Cursor) input;
                h3.g_2 eventStore = (h3.g_2) first;
                eventStore.getClass();
                // Counts are grouped by transport name: the first row for a name creates its list,
                // and later rows append to it.
                HashMap droppedEvents = (HashMap) second;
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    d3.c_2 reason = d3.c_2.REASON_UNKNOWN;
                    // Codes 0 to 6 map to reasons, with 0 keeping REASON_UNKNOWN. Any other code
                    // is logged through w2.q_2.m and also treated as REASON_UNKNOWN.
                    switch (reasonCode) {
                        case 0:
                            break;
                        case 1:
                            reason = d3.c_2.MESSAGE_TOO_OLD;
                            break;
                        case 2:
                            reason = cacheFull;
                            break;
                        case 3:
                            reason = d3.c_2.PAYLOAD_TOO_BIG;
                            break;
                        case 4:
                            reason = d3.c_2.MAX_RETRIES_REACHED;
                            break;
                        case 5:
                            reason = d3.c_2.INVALID_PAYLOD;
                            break;
                        case 6:
                            reason = d3.c_2.SERVER_ERROR;
                            break;
                        default:
                            w2.q_2.m("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                            break;
                    }
                    long count = cursor.getLong(2);
                    if (!droppedEvents.containsKey(transportName)) {
                        droppedEvents.put(transportName, new ArrayList());
                    }
                    ((List) droppedEvents.get(transportName)).add(new d3.d_2(count, reason));
                }
                // One d3.e_2 per transport name is appended to the builder's c list, each wrapping
                // that name's entries in an unmodifiable list.
                e5.u_2 metricsBuilder = (e5.u_2) third;
                for (Iterator iterator = droppedEvents.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int unusedConstant = d3.e_2.c;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List unmodifiableList = Collections.unmodifiableList((List) entry.getValue());
                    d3.e_2 logSource = new d3.e_2(key, unmodifiableList);
                    ((ArrayList) metricsBuilder.c).add(logSource);
                }
                long now = eventStore.t.d();
                SQLiteDatabase database = eventStore.b();
                // last_metrics_upload_ms is read inside a transaction and paired with the time
                // from eventStore.t.d() to form the d3.g_2 window.
                database.beginTransaction();
                d3.g_2 timeWindow;
                try {
                    Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        rawQuery.moveToNext();
                        long lastUploadMs = rawQuery.getLong(0);
                        timeWindow = new d3.g_2(lastUploadMs, now);
                    } finally {
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.b = timeWindow;
                // Size is computed the same way as in case 3, but it is paired with the static
                // h3.a_2.f.a rather than eventStore.v.a.
                long simpleQueryForLong = eventStore.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxStorageSize = h3.a_2.f.a;
                d3.f_2 storageMetrics = new d3.f_2(simpleQueryForLong, maxStorageSize);
                metricsBuilder.d = new d3.b_2(storageMetrics);
                // By this point all four builder fields are set, and they are copied into the
                // returned d3.a_2 with the source list made unmodifiable.
                metricsBuilder.a = (String) eventStore.w.get();
                return new d3.a_2((d3.g_2) metricsBuilder.b, Collections.unmodifiableList((ArrayList) metricsBuilder.c), (d3.b_2) metricsBuilder.d, (String) metricsBuilder.a);
            }
        }
    }

    @Override // i1.j_2
    public Object b(i1.i completer) {
        // The flag starts false and is shared by a v2.p_2 listener, added only when the completer
        // has a future, and by the F2.b_2 task.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        v2.p_2 listener = new v2.p_2(atomicBoolean, 0);
        v2.m_2 executor = v2.m_2.INSTANCE;
        i1.h_2 future = completer.c;
        if (future != null) {
            future.addListener(listener, executor);
        }
        // The task receives the flag, the completer, the function captured as third and the id 3,
        // and is run by the executor captured as first.
        F2.b_2 task = new F2.b_2(atomicBoolean, completer, (A7.a_2) this.capturedThird, 3);
        ((F2.m_2) this.capturedFirst).execute(task);
        // The captured string is returned without waiting for the task.
        return (String) this.capturedSecond;
    }

    @Override // i3.b_2
    public Object c() {
        f3.b_2 eventScheduler = (f3.b_2) this.capturedFirst;
        h3.g_2 eventStore = (h3.g_2) eventScheduler.d;
        eventStore.getClass();
        a3.j_2 transportContext = (a3.j_2) this.capturedSecond;
        a3.i event = (a3.i) this.capturedThird;
        String destination = transportContext.a;
        // Logs only when the tag is loggable at level 3, which is Log.DEBUG.
        String tag = w2.q_2.w("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + transportContext.c + ", name=" + event.a + " for destination " + destination);
        }
        ((Long) eventStore.f(new EventStoreTask(eventStore, event, transportContext, 3))).getClass();
        // Called only after the store call returns, with the context, 1 and false. This happens
        // even when case 3 returned -1 because the store was full.
        eventScheduler.a.a(transportContext, 1, false);
        return null;
    }

    @Override // X3.d_2
    public void d() {
        R7.d_2 dispatcher = K7.J_2.a;
        P7.e_2 scope = K7.z_2.b(P7.n_2.a);
        Activity activity = (Activity) this.capturedFirst;
        ConsentCallback callback = (ConsentCallback) this.capturedThird;
        AdsConsentManager form = (AdsConsentManager) this.capturedSecond;
        // Launches ConsentFormCoroutine with the captured activity, manager and callback; d
        // returns without waiting for it to run.
        K7.z_2.w(scope, null, 0, new ConsentFormCoroutine(activity, form, callback, null), 3);
    }

    @Override // O3.i
    public O3.t_2 h(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.capturedFirst;
        String scope = (String) this.capturedSecond;
        e5.v_2 cachedToken = (e5.v_2) this.capturedThird;
        String token = (String) result;
        // The token is cached in the SharedPreferences held by store, under a key built from
        // subtype, scope and the fixed parts |T| and |*.
        l2.j_2 store = FirebaseMessaging.c(firebaseMessaging.b);
        b4.g_2 firebaseApp = firebaseMessaging.a;
        firebaseApp.b();
        // Subtype is empty for the app named [DEFAULT] and firebaseApp.e() for any other app, so
        // tokens for different apps get different keys.
        String subtype = "[DEFAULT]".equals(firebaseApp.b) ? "" : firebaseApp.e();
        String versionInfo = firebaseMessaging.h.b();
        synchronized (store) {
            String encodedToken = e5.v_2.a(token, versionInfo, System.currentTimeMillis());
            // When e5.v_2.a gives null, nothing is cached, but the token is still returned below.
            // commit() writes synchronously, unlike apply().
            if (encodedToken != null) {
                SharedPreferences.Editor edit = ((SharedPreferences) store.t).edit();
                edit.putString(subtype + "|T|" + scope + "|*", encodedToken);
                edit.commit();
            }
        }
        // The NEW_TOKEN intent is built only when there was no cached token or the new one
        // differs, and only for the [DEFAULT] app.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            b4.g_2 currentApp = firebaseMessaging.a;
            currentApp.b();
            if ("[DEFAULT]".equals(currentApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.b();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new e5.k_2(firebaseMessaging.b).b(intent);
            }
        }
        return x3.b_2.G(token);
    }

    @Override // O3.b_2
    public Object then(O3.j_2 task) {
        // A successful task passes its result to d, and a failed task passes its exception to c. A
        // task with neither reaches the flag branch, where o(null) runs only if the flag was
        // already true; the first such call just sets it.
        boolean successful = task.i();
        O3.k_2 completionSource = (O3.k_2) this.capturedFirst;
        if (successful) {
            completionSource.d(task.g());
        } else if (task.f() != null) {
            completionSource.c(task.f());
        } else if (((AtomicBoolean) this.capturedSecond).getAndSet(true)) {
            ((O3.t_2) ((O3.a_2) this.capturedThird).a.t).o(null);
        }
        // The same x3.b_2.G(null) result is returned whichever branch ran.
        return x3.b_2.G(null);
    }
}
