/*
 * Persists a list of StoredItem records in the app cache as MessagePack bytes and reads them back.
 * save writes a one-byte header of 1, then nil for an empty list or an array header followed by
 * four fields per item; load skips the header byte and hands the rest to ItemUnpacker. Failures on
 * either side are logged and swallowed: save leaves the cache untouched and load returns an empty
 * list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.msgpack.core.buffer.OutputStreamBufferOutput;

public final class ItemListStorage {

	public static void save(ArrayList<StoredItem> items) {
		byte[] bytes;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			OutputStreamBufferOutput output = new OutputStreamBufferOutput(baos);
			MessagePacker2 packer = new MessagePacker2(output);
			try {
				// The field order written here (name, icon, providerId, path) must match what the
				// unpacker reads back.
				MessagePacker msgPacker = new MessagePacker(packer);
				msgPacker.packByte((byte) 1);
				MessagePacker2 out = msgPacker.packer;
				// An empty list is written as nil rather than as a zero-length array.
				if (items.isEmpty()) {
					out.writeNil();
				} else {
					out.writeArrayHeader(items.size());
					for (StoredItem it : items) {
						msgPacker.packString(it.name);
						msgPacker.packString(it.icon);
						msgPacker.packInt(it.providerId);
						msgPacker.packList(it.path);
					}
				}
			} catch (Throwable th) {
				// Closes the packer with the error attached as suppressed, then rethrows so the
				// outer catch logs it and skips the cache write.
				Closeables.closeSuppressed(packer, th);
				throw th;
			}
			packer.close();
			bytes = baos.toByteArray();
		} catch (Exception e) {
			Clock.logError(e, null);
			return;
		}
		AppCache.itemList.put(new CacheRecord(null, null, new CacheBlob(bytes), 7));
	}

	public static ArrayList<StoredItem> load() {
		CacheRecord item = AppCache.itemList.get();
		// The record, its payload and its byte array may each be null; any null falls through to
		// an empty list.
		if (item != null) {
			CacheBlob cacheBlob = (CacheBlob) item.payload;
			if (cacheBlob != null) {
				byte[] bytes = cacheBlob.bytes;
				if (bytes != null) {
					try {
						ArrayList<StoredItem> storedItems = new ArrayList<>();
						ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
						try {
							ByteReader unpacker = RuntimeConfig.config.open(bais);
							try {
								ItemUnpacker msgUnpacker = new ItemUnpacker(unpacker);
								// Consumes the leading header byte written by save; its value is
								// not checked.
								unpacker.readByte();
								ArrayList<StoredItem> list = msgUnpacker.unpackItems(new ObfuscatedTask(29, msgUnpacker));
								// A null result from unpackItems leaves the returned list empty.
								if (list != null) {
									storedItems.addAll(list);
								}
							} catch (Throwable th) {
								Closeables.closeSuppressed(unpacker, th);
								throw th;
							}
							unpacker.close();
						} catch (Throwable th2) {
							Closeables.closeSuppressed(bais, th2);
							throw th2;
						}
						bais.close();
						return storedItems;
					} catch (Exception e) {
						Clock.logError(e, null);
					}
				}
			}
		}
		return new ArrayList<>();
	}
}
