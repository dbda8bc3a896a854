/*
 * Turns app settings into a portable text string and back. export runs a SwitchTask over a
 * MessagePacker, passes the bytes through the default codec, can encrypt them with a key from the
 * label, and returns the Base64 after a header of a version digit and flag letters. restore reads
 * that header, checks it, decodes and can decrypt the payload, and feeds it to a SettingsImporter.
 * After a successful import it reloads profiles and resets state as the options ask. Both methods
 * build the same list of non-default profile ids and stop early when sync is disabled or
 * read-only. groupByJson is a separate helper that merges keys whose JSON values match after
 * normalization.
 */
package unnamed;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.AppSettingsRegistry;

public final class ConfigSync {

    /**
     * Returns 0 on success, 1 for an empty, blocked, malformed or mismatched backup, 2 when the
     * backup is password protected but no password was given, and 3 when decryption fails.
     */
    public final int restore(String str, RestoreOptions config, String str2) {
        try {
            RestoreOptions config2 = config;
            if (str.length() == 0) {
                return 1;
            }
            // Only the profiles other than the default one (it has no settings store of its own) are passed on, as string ids, to the importer.
            CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
            List arrayList = new ArrayList();
            for (Object obj : profiles) {
                Object obj2 = obj;
                if (!((ReadyListener) obj2).isDefault) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOf(arrayList, 10));
            for (Object next : arrayList) {
                arrayList2.add(String.valueOf(((ReadyListener) next).id));
            }
            if (AppState.syncDisabled || AppState.readOnly) {
                return 1;
            }
            // Header before '>' is a version digit followed by flag letters
            String str3 = StringUtils.substringBefore('>', str, str);
            // Subtracting 48 ('0') turns the digit into the version, so header "1pw" gives version
            // 1 and flags "pw".
            int charAt = Strings.firstChar(str3) - 48;
            String flags = Strings.substringFrom(1, str3);
            boolean passwordFlag = StringUtils.containsChar(flags, 'p');
            boolean debugFlag = StringUtils.containsChar(flags, 'w');
            boolean notifyFlag = StringUtils.containsChar(flags, 'e');
            // A backup made with the 'w' flag restores only when debug is on, and one without it
            // only when debug is off; any mismatch returns 1.
            if (debugFlag != AppSettingsRegistry.debug) {
                return 1;
            }
            byte[] decode;
            try {
                // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, the same as in export; malformed
                // Base64 returns 1 instead of throwing.
                decode = Base64.decode(StringUtils.substringAfter('>', str, str), 11);
            } catch (IllegalArgumentException th) {
                return 1;
            }
            // The 'p' flag means export encrypted the payload with a label, so a password is
            // needed here.
            if (passwordFlag) {
                String str4 = config2.password;
                if (str4 == null) {
                    return 2;
                }
                try {
                    decode = CipherUtils.decrypt(str4, decode);
                } catch (GeneralSecurityException e) {
                    StringTableDecryptor.decode(3);
                    return 3;
                }
            }
            if (decode == null) {
                return 1;
            }
            // Null from the decryption step or from the stream wrapper returns 1.
            InputStream stream = Closeables.wrapStream(new BufferedInputStream(new ByteArrayInputStream(decode)));
            if (stream == null) {
                return 1;
            }
            byte[] bArr = kotlin.io.ByteStreamsKt.readBytes(stream);
            // The importer gets the options, the non-default profile ids and the version digit
            // parsed from the header.
            SettingsImporter importer = new SettingsImporter(config, arrayList2, charAt, this);
            ByteReader reader = RuntimeConfig.config.openReader(bArr);
            // On failure the reader is closed through closeFinally and the original throwable is
            // rethrown; on success it is closed right after the import.
            try {
                importer.invoke(new ItemUnpacker(reader));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(reader, e);
                }
            }
            reader.close();
            // Runs pending migrations on the imported data before the profile list is reloaded.
            new MigrationTasks().runPendingTasks();
            ProfileManager.reloadProfiles();
            if (config2.resetAll) {
                SettingsAnalytics.reset();
                AppSettings.applySettings(true);
                UiHelper.attrCache.evictAll();
                Arrays.fill(TimeFormatUtils.cachedUnits, null);
            }
            if (config2.flushSession) {
                AppState.sessionStore.flush();
            }
            if (config2.clearPrefs) {
                // Sets bit 0x20 and sends a ChangeEvent only when the bit was not set already, so
                // a repeat restore sends no second event.
                int updatedFlags = LoadState.flags | 0x20;
                if (updatedFlags != LoadState.flags) {
                    LoadState.flags = updatedFlags;
                    PlaybackListeners.dispatch(new ChangeEvent(0));
                }
                SettingStore.setSetting(StringTable19.decode(1), null);
                SettingStore.setSetting(ResourceKeys.getString(1), null);
            }
            // Makes the current active profile active again so that it reads the restored
            // settings.
            ProfileManager.setActiveProfile(ProfileManager.activeProfile, new ReloadCallback(1));
            // Sends the request only when the backup carried the 'e' flag and str2 is not null.
            if (notifyFlag && str2 != null) {
                new RequestSender();
                String charSequence = TextPool.get(0);
                String string = StringPoolC3.getString(2);
                RequestSender.sendDefault(new TransformState(null, charSequence, Collections.singletonMap(string, str2), false), null, 6);
            }
            return 0;
        } catch (Throwable e2) {
            // Passes any throwable on unchanged, checked ones included, without wrapping it.
            throw rethrowUnchecked(e2);
        }
    }

    /**
     * Returns the backup string, or null when strict mode finds no account that is not file-based,
     * when sync is disabled or read-only, when the payload is too small, or when encryption fails.
     */
    public final String export(KeyOptions exportOptions) {
        try {
            // In strict mode, export needs at least one account that is not file-based. An
            // empty account list gives null.
            if (exportOptions.strict) {
                Iterable<Account2> accounts = (Iterable) AccountManager.accounts;
                if (accounts instanceof Collection && ((Collection) accounts).isEmpty()) {
                    return null;
                }
                // Export only when at least one account is not file-based
                Iterator<Account2> it = accounts.iterator();
                do {
                    if (!it.hasNext()) {
                        return null;
                    }
                } while (it.next().isFileAccount());
            }
            CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
            List arrayList = new ArrayList();
            for (Object obj3 : profiles) {
                Object obj4 = obj3;
                if (!((ReadyListener) obj4).isDefault) {
                    arrayList.add(obj3);
                }
            }
            List arrayList2 = new ArrayList(IterableUtils.sizeOf(arrayList, 10));
            for (Object next : arrayList) {
                arrayList2.add(String.valueOf(((ReadyListener) next).id));
            }
            // This check comes after the profile ids are built; export still returns null when it
            // fails.
            if (AppState.syncDisabled || AppState.readOnly) {
                return null;
            }
            // The ids of the non-default profiles, built the same way as in restore, go to the
            // task that writes the settings.
            SwitchTask task = new SwitchTask(exportOptions, arrayList2, this, 1);
            BufferWriter2 writeStream = Buffers.newWriter();
            byte[] toBytes;
            try {
                task.invoke(new MessagePacker(writeStream));
                toBytes = writeStream.toBytes();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(writeStream, e);
                }
            }
            writeStream.close();
            // Payloads under 8 bytes are never exported, and builds without debug also need at
            // least 64 bytes; 40 bytes, for example, is exported only with debug on.
            if (toBytes.length < 8) {
                return null;
            }
            if (!AppSettingsRegistry.debug && toBytes.length < 64) {
                return null;
            }
            // The codec runs before encryption, so the cipher works on the encoded bytes.
            toBytes = Closeables.applyCodec(Codec.defaultCodec, toBytes);
            String label = exportOptions.label;
            if (label != null) {
                byte[] bArr;
                try {
                    // The key and IV come from the label, and mode 1 is Cipher.ENCRYPT_MODE. Any
                    // exception is logged and makes export return null.
                    CipherUtils.KeyAndIv keyAndIv = CipherUtils.deriveKeyAndIv(label);
                    byte[] bArr2 = (byte[]) keyAndIv.key;
                    byte[] bArr3 = (byte[]) keyAndIv.iv;
                    Cipher instance = Cipher.getInstance((String) CipherUtils.cipherSpec.getValue());
                    instance.init(1, new SecretKeySpec(bArr2, PackedStringLookup.lookup(0)), new IvParameterSpec(bArr3));
                    bArr = instance.doFinal(toBytes);
                } catch (Exception e) {
                    Clock.logError(e, null);
                    bArr = null;
                }
                if (bArr == null) {
                    return null;
                }
                toBytes = bArr;
            }
            String encodeToString = Base64.encodeToString(toBytes, 11);
            StringBuilder stringBuilder = new StringBuilder(encodeToString.length() + 5);
            // '1' is the version digit that restore subtracts '0' from. For example, with a label
            // set, debug off and disabled false, the header is "1p>".
            stringBuilder.append('1');
            Object obj5 = exportOptions.label == null ? null : 1;
            if (obj5 != null) {
                stringBuilder.append('p');
            }
            obj5 = AppSettingsRegistry.debug ? 1 : null;
            if (obj5 != null) {
                stringBuilder.append('w');
            }
            obj5 = exportOptions.disabled ? 1 : null;
            if (obj5 != null) {
                stringBuilder.append('e');
            }
            stringBuilder.append('>');
            stringBuilder.append(encodeToString);
            return stringBuilder.toString();
        } catch (Throwable e2) {
            throw rethrowUnchecked(e2);
        }
    }

    /**
     * Groups the map's keys by normalized JSON value and returns an array of groups, each holding
     * its keys followed by their shared JSON object. An empty map returns a text from TextTable. A
     * value that is not a JSON object throws JSONException.
     */
    public static String groupByJson(Map config) throws JSONException {
        int i;
        JSONArray jSONArray;
        Iterator it;
        Object json;
        if (config.isEmpty()) {
            return TextTable.getText(3);
        }
        Map linkedHashMap2 = new LinkedHashMap(config.size() / 2);
        Map linkedHashMap3 = new LinkedHashMap();
        Iterator it2 = config.entrySet().iterator();
        while (true) {
            boolean hasNext = it2.hasNext();
            if (hasNext) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                String charSequence = (String) entry.getValue();
                Object obj = null;
                // One field is removed from every value before comparison, so values that differ
                // only in that field end up in the same group.
                JSONObject jSONObject2 = new JSONObject(charSequence);
                jSONObject2.remove(ResourceStrings.getString(1));
                if (jSONObject2.has((String) KeyStrings.getString(4))) {
                    obj = 1;
                }
                if (obj != null) {
                    // Coarsen the numeric value into buckets
                    i = jSONObject2.optInt((String) KeyStrings.getString(4), 0);
                    if (i >= 10) {
                        if (i < 100) {
                            i = (i / 10) * 10;
                        } else {
                            i = i < 1000 ? (i / 50) * 50 : (i / 250) * 250;
                        }
                        jSONObject2.put((String) KeyStrings.getString(4), i);
                    } else {
                        jSONObject2.remove((String) KeyStrings.getString(4));
                    }
                }
                // The serialized text is the grouping key. LinkedHashMap keeps groups in the order
                // first seen, and keys in input order within each group.
                json = jSONObject2.toString();
                List list = (List) linkedHashMap2.get(json);
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap2.put(json, list);
                }
                list.add(str);
                if (!linkedHashMap3.containsKey(json)) {
                    // Keeps the first object seen for each serialized form; later equal ones
                    // serialize to the same text.
                    linkedHashMap3.put(json, jSONObject2);
                }
            } else {
                JSONArray jSONArray2 = new JSONArray();
                it2 = linkedHashMap2.entrySet().iterator();
                while (true) {
                    boolean hasNext2 = it2.hasNext();
                    if (hasNext2) {
                        Map.Entry entry2 = (Map.Entry) it2.next();
                        json = (String) entry2.getKey();
                        List list2 = (List) entry2.getValue();
                        jSONArray = new JSONArray();
                        it = list2.iterator();
                        while (true) {
                            hasNext = it.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            jSONArray.put((String) it.next());
                        }
                        // Each group becomes, for example, ["a","b",{...}] when keys a and b had
                        // equal normalized values.
                        jSONArray.put(linkedHashMap3.get(json));
                        jSONArray2.put(jSONArray);
                    } else {
                        String jSONArray3 = jSONArray2.toString();
                        return jSONArray3;
                    }
                }
            }
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked throwable be thrown without declaring
     * it. The return type lets callers write "throw rethrowUnchecked(e)" so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
