/*
 * Stores three untyped values that each interface method casts to its own types, so one instance
 * serves as a remote call, a cursor reader or a success listener. accept sends a package name and
 * session id over the service binder and records the caller's task as the client's pending one.
 * apply turns event rows into PersistedEvent entries in a supplied list. onSuccess builds
 * BundleSettings from the result Bundle and posts it to the cast state checker. Only the casts in
 * the method actually called must match the stored values.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

public final class BoundCallback implements Transformer2, RemoteConsumer, OnSuccessListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public BoundCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.RemoteConsumer
    public void accept(Object target, Object completion) throws RemoteException {
        ApiClient client = (ApiClient) this.first;
        String packageName = (String) this.second;
        String sessionId = (String) this.third;
        BaseGmsClient clientParam = (ServiceClient) target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        client.ensureConnected();
        BaseBinderProxy proxy = (BinderProxy) clientParam.getService();
        Parcel obtainAndWriteInterfaceToken = proxy.obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeString(packageName);
        obtainAndWriteInterfaceToken.writeString(sessionId);
        int i = ParcelHelper.flags;
        obtainAndWriteInterfaceToken.writeInt(0);
        proxy.transact(obtainAndWriteInterfaceToken, 14);
        // Under the client lock, a task still pending is failed with 2477 before the new one takes
        // its slot, so this path leaves at most one task waiting.
        synchronized (client.lock) {
            if (client.pendingTask != null) {
                client.failPendingTask(2477);
            }
            client.pendingTask = taskCompletionSource;
        }
    }

    @Override // unnamed.Transformer2
    public Object apply(Object arg) {
        EventStore eventStore = (EventStore) this.first;
        ArrayList events = (ArrayList) this.second;
        NamedBlob namedBlob = (NamedBlob) this.third;
        Cursor cursor = (Cursor) arg;
        Encoding transportName = EventStore.DEFAULT_NAME;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            EventData.Builder builder = new EventData.Builder();
            builder.metadata = new HashMap<>();
            String name = cursor.getString(1);
            // If throwNullPointer returns instead of throwing, the break ends the loop and later
            // rows are not read.
            if (name == null) {
                DispatchingAction.throwNullPointer("Null transportName");
                break;
            }
            builder.transportName = name;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            if (inline) {
                String encoding = cursor.getString(4);
                // A null encoding column falls back to EventStore.DEFAULT_NAME, here and in the
                // out-of-line branch.
                Encoding encodingName = encoding == null ? EventStore.DEFAULT_NAME : Encoding.of(encoding);
                byte[] blob = cursor.getBlob(5);
                builder.payload = new EncodedPayload(encodingName, blob);
            } else {
                String encoding = cursor.getString(4);
                Encoding encodingName = encoding == null ? EventStore.DEFAULT_NAME : Encoding.of(encoding);
                SQLiteDatabase db = eventStore.getDatabase();
                String[] columns = {"bytes"};
                String[] selectionArgs = {String.valueOf(eventId)};
                Cursor payloadCursor = db.query("event_payloads", columns, "event_id = ?", selectionArgs, null, null, "sequence_num");
                byte[] bytes;
                try {
                    Encoding defaultName = EventStore.DEFAULT_NAME;
                    ArrayList chunks = new ArrayList();
                    int total = 0;
                    while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        total += chunk.length;
                    }
                    bytes = new byte[total];
                    int position = 0;
                    for (int i3 = 0; i3 < chunks.size(); i3++) {
                        byte[] chunk = (byte[]) chunks.get(i3);
                        System.arraycopy(chunk, 0, bytes, position, chunk.length);
                        position += chunk.length;
                    }
                } finally {
                    // Closing in finally releases the payload cursor even when a read throws.
                    payloadCursor.close();
                }
                builder.payload = new EncodedPayload(encodingName, bytes);
            }
            // The code is set only when column 6 is not SQL NULL; otherwise the builder keeps its
            // default.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            EventData build = builder.build();
            events.add(new PersistedEvent(eventId, namedBlob, build));
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        CastContextHolder castContextHolder = (CastContextHolder) this.first;
        TransportSender transportSender = (TransportSender) this.second;
        SharedPreferences sharedPreferences = (SharedPreferences) this.third;
        Bundle bundle = (Bundle) result;
        CastStateChecker castStateChecker = castContextHolder.stateChecker;
        Checks.checkNotNull(castStateChecker);
        String packageName = castContextHolder.context.getPackageName();
        BundleSettings bundleSettings = new BundleSettings(sharedPreferences, transportSender, bundle, packageName);
        castStateChecker.post(new WrappedCallback(bundleSettings));
    }
}
