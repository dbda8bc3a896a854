/*
 * Function1 with two behaviours chosen by id. Id 0 takes a Boolean and posts a TaskHost.ResultTask
 * for the target onto the main-thread Handler; any other id reads one serialized record from an
 * ItemUnpacker and appends every long value it holds to the target ArrayList. Any exception is
 * rethrown unchanged through rethrow, so checked exceptions pass through invoke without being
 * declared.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.os.Handler;

import java.util.ArrayList;

public final class ResultFunction implements Function1 {
    public final int id;
    public final Object target;

    public ResultFunction(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0:
                    boolean booleanValue = (Boolean) obj;
                    Logger5 logger5 = Clock.mainHandler;
                    TaskHost resultCallback4 = (TaskHost) this.target;
                    // The delay is fixed at -1, so the <= 0 check always takes the immediate post
                    // and postDelayed is never reached.
                    Long valueOf = Long.valueOf(Integer.valueOf(-1).longValue());
                    TaskHost.ResultTask runnable = new TaskHost.ResultTask(booleanValue, resultCallback4, null);
                    if (valueOf.longValue() <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(runnable);
                        return Unit.INSTANCE;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, valueOf.longValue());
                    return Unit.INSTANCE;
                default:
                    ItemUnpacker itemUnpacker = (ItemUnpacker) obj;
                    ByteReader byteReader = itemUnpacker.reader;
                    ByteReader byteReader2 = itemUnpacker.reader;
                    byte type = byteReader.readByte();
                    // Only record types 3 and 4 are parsed; any other type byte returns null after
                    // consuming just that byte.
                    if (type == 4 || type == 3) {
                        byte version = byteReader.readByte();
                        byteReader2.readInt();
                        byteReader2.readBoolean();
                        // count items follow; for each, two strings are skipped, then a
                        // length-prefixed array of longs is read, then two ints (three for type 4)
                        // and a value encoded for the given version.
                        int count = byteReader.readInt();
                        for (int i = 0; i < count; i++) {
                            itemUnpacker.readString();
                            itemUnpacker.readString();
                            int valueCount = byteReader.readInt();
                            long[] values = new long[valueCount];
                            for (int i2 = 0; i2 < valueCount; i2++) {
                                values[i2] = itemUnpacker.readLong();
                            }
                            byteReader2.readInt();
                            byteReader2.readInt();
                            if (type == 4) {
                                byteReader2.readInt();
                            }
                            CatalogNodeCodec.skipValue(itemUnpacker, version);
                            // The longs are appended only after the whole item was read, so a read
                            // failure mid-item adds nothing from that item.
                            ArrayList arrayList = (ArrayList) this.target;
                            for (long j : values) {
                                arrayList.add(Long.valueOf(j));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    return null;
            }
        } catch (Throwable th) {
            // rethrow throws itself, so this throw is never reached; it only lets invoke end in a
            // throw.
            throw rethrow(th);
        }
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
