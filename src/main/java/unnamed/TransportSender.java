/*
 * Sends a SenderMessage through a data transport runtime. It stamps the message with a persistent
 * sender id and wraps it in a TransportEvent whose priority follows the send mode. It then
 * serializes the payload into an exact-size byte array and schedules the resulting event record.
 * The sender id is read once in the constructor, and generated and stored the first time none
 * exists. A missing backend name, priority or transport name ends a send before anything is
 * scheduled.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.logging.Logger;

import org.checkerframework.dataflow.qual.Pure;

public final class TransportSender {
    public final TransportBundle transportComponents;
    public final String senderId;
    /**
     * 1 when the constructor's field argument is zero and 2 otherwise; send maps 1 to VERY_LOW and
     * 2 to DEFAULT priority.
     */
    public final int sendMode;

    public TransportSender(SharedPreferences preferences, TransportBundle storeComponents, long field) {
        this.transportComponents = storeComponents;
        // A random UUID is created only when no id is stored. It is saved with apply(), so later
        // instances on the same preferences reuse it.
        String storedId = preferences.getString("client_sender_id", null);
        if (storedId == null) {
            storedId = UUID.randomUUID().toString();
            preferences.edit().putString("client_sender_id", storedId).apply();
        }
        this.senderId = storedId;
        this.sendMode = field == 0 ? 1 : 2;
    }

    @Pure
    public final void send(SenderMessage message, int eventCode) {
        MessageBuilder builder = SenderMessage.toBuilder(message);
        // When the builder is marked built, copyOnWrite runs and the flag is cleared before the
        // instance is edited.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SenderMessage instance = (SenderMessage) builder.instance;
        SenderMessage.setSenderId(instance, this.senderId);
        SenderMessage statsSnapshot = (SenderMessage) builder.build();
        TransportEvent event = null;
        // sendMode is only ever 1 or 2, so one case always sets event. Both cases shift eventCode
        // down by one; for example, eventCode 3 becomes code 2.
        switch (this.sendMode - 1) {
            case 0:
                Integer code = Integer.valueOf(eventCode - 1);
                event = new TransportEvent(code, statsSnapshot, BlobMeta.VERY_LOW);
                break;
            case 1:
                Integer code2 = Integer.valueOf(eventCode - 1);
                event = new TransportEvent(code2, statsSnapshot, BlobMeta.DEFAULT);
                break;
        }
        TransportBundle components = this.transportComponents;
        EventRuntime eventStoreProvider = (EventRuntime) components.runtime;
        NamedBlob transportContext = (NamedBlob) components.context;
        Encoding transformer = (Encoding) components.encoding;
        SendRequest sendRequest = new SendRequest(transportContext, event, transformer);
        EventScheduler storageProvider = eventStoreProvider.scheduler;
        TransportEvent event2 = (TransportEvent) sendRequest.event;
        BlobMeta priority = event2.priority;
        NamedBlob transportContext2 = sendRequest.transportContext;
        transportContext2.getClass();
        String backendName = transportContext2.name;
        // A null backend name ends the send here, before any record is built or scheduled.
        if (backendName == null) {
            Converters.throwNullPointer("Null backendName");
            return;
        }
        if (priority == null) {
            Converters.throwNullPointer("Null priority");
            return;
        }
        byte[] extras = transportContext2.data;
        // The scheduling target copies the context's name and extras but takes its priority from
        // the event.
        NamedBlob blob = new NamedBlob(backendName, extras, priority);
        EventRecordBuilder requestBuilder = new EventRecordBuilder();
        requestBuilder.metadata = new HashMap<>();
        // Both clocks are sampled now, when the record is assembled, not when the message was
        // created.
        requestBuilder.eventMillis = eventStoreProvider.eventClock.currentTime();
        requestBuilder.uptimeMillis = eventStoreProvider.uptimeClock.currentTime();
        String transportName = sendRequest.transportName;
        if (transportName == null) {
            Converters.throwNullPointer("Null transportName");
            return;
        }
        requestBuilder.transportName = transportName;
        ProtoBase2 eventPayload = event2.payload;
        sendRequest.transformer.getClass();
        byte[] bytes;
        try {
            int size = eventPayload.serializedSize();
            bytes = new byte[size];
            Logger logger = ProtoOutput.logger;
            ArrayProtoOutput output = new ArrayProtoOutput(bytes, size);
            MessageSchema schema = SchemaRegistry.instance.schemaFor(SenderMessage.class);
            ProtoWriter writer = output.writer;
            schema.writeTo(eventPayload, writer == null ? new ProtoWriter(output) : writer);
            // The array is sized from serializedSize before writing, so writing fewer bytes means
            // the size and the schema disagree, and the send is rejected.
            if (size - output.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            String nameFqcn = eventPayload.getClass().getName();
            Errors.fail(Helpers2.appendThree(new StringBuilder(nameFqcn.length() + 72), "Serializing ", nameFqcn, " to a byte array threw an IOException (should never happen)."), e);
            return;
        }
        Encoding encoding = sendRequest.encoding;
        requestBuilder.payload = new EncodedPayload(encoding, bytes);
        requestBuilder.code = event2.code;
        // The record carries the request's encoding, the serialized bytes and the shifted event
        // code.
        storageProvider.schedule(blob, requestBuilder.build());
    }
}
