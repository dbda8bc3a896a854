/*
 * Two-mode task chosen by kind. Kind 0 only formats a discovery label from a Playlist2. Any other
 * kind scans a class loader's resources: each file-protocol root becomes a pair of the registry
 * and that location, and each jar found through its manifest is opened and its zip central
 * directory is read into a ZipFileTree. Directory pairs come first in the returned list and jar
 * pairs after them.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ClassPathScanner extends Lambda implements Function0 {

    public final int kind;

    public final Object target;

    public ClassPathScanner(int i10, Object obj) {
        super(0);
        this.kind = i10;
        this.target = obj;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Playlist2 playlist2 = (Playlist2) this.target;
                // Example: a playlist named X whose describe() returns Y yields
                // discoverDevice:[X](Y).
                return "discoverDevice:[" + playlist2.name + "](" + playlist2.describe() + ")";
            default:
                try {
                    ScanRequest scanRequest = (ScanRequest) this.target;
                    ClassLoader classLoader = scanRequest.classLoader;
                    ClassRegistry classRegistry = scanRequest.registry;
                    // Asking for the empty resource name lists the roots the loader can see; roots
                    // with any protocol other than file are dropped.
                    ArrayList list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList = new ArrayList();
                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        URL directory = (URL) iter.next();
                        Pair2 pair = null;
                        if (ObjectUtils.equal(directory.getProtocol(), "file")) {
                            pair = new Pair2(classRegistry, Base64Codec.fromFile(new File(directory.toURI())));
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Manifest resources are used to locate the jars they sit in.
                    ArrayList list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList();
                    Iterator iter2 = list2.iterator();
                    while (iter2.hasNext()) {
                        URL input = (URL) iter2.next();
                        Pair2 pair2 = null;
                        String url = input.toString();
                        int indexOf;
                        // Only URLs of the form jar:file:...! are taken, and the text between the
                        // leading jar: and the '!' is the jar's file URI. Example:
                        // jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
                        if (StringAffixes.startsWith(url, "jar:file:", false) && (indexOf = StringUtils.indexOf(6, url, "!")) != -1) {
                            String substring = url.substring(4, indexOf);
                            ClassPathLocation location = Base64Codec.fromFile(new File(URI.create(substring)));
                            // The predicate decides which central directory entries are kept.
                            KeyExtractFunction predicate = KeyExtractFunction.INSTANCE;
                            ReadableFile source = classRegistry.open(location);
                            ZipFileTree zipFileTree;
                            try {
                                long size = source.size();
                                // The end record has a fixed 22-byte part, so the scan starts 22
                                // bytes from the end, and a smaller file cannot be a zip.
                                long j10 = size - 22;
                                if (j10 < 0) {
                                    throw new IOException("not a zip: size=" + source.size());
                                }
                                // Lowest start to try: the record may be followed by a comment of
                                // up to 65535 bytes, so 22 + 65535 = 65558 bytes from the end.
                                // Example: a 1000-byte file is scanned from 978 down to 0, and a
                                // 100000-byte file from 99978 down to 34442.
                                long max = Math.max(size - 65558, 0L);
                                EndRecord endRecord = null;
                                int commentLength = 0;
                                // Scan backwards for the end of central directory record.
                                do {
                                    ZipReader s = new ZipReader(source.sourceAt(j10));
                                    try {
                                        // After the signature come this disk's number, the central
                                        // directory's disk, the entries on this disk and the total
                                        // entries. A split archive is rejected: both disk numbers
                                        // must be 0 and the two counts must be equal.
                                        if (s.readIntLe() == 101010256) {
                                            int readShortLe = s.readShortLe() & 65535;
                                            int readShortLe2 = s.readShortLe() & 65535;
                                            long readShortLe3 = s.readShortLe() & 65535;
                                            long readShortLe4 = s.readShortLe() & 65535;
                                            if (readShortLe3 != readShortLe4 || readShortLe != 0 || readShortLe2 != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            // Skips the 4-byte central directory size, then reads
                                            // the directory's offset and the comment length as
                                            // unsigned values.
                                            s.skip(4L);
                                            long centralDirectoryOffset = s.readIntLe() & 4294967295L;
                                            commentLength = s.readShortLe() & 65535;
                                            endRecord = new EndRecord(readShortLe3, centralDirectoryOffset, commentLength);
                                            // The comment is read, but its text is not kept; only
                                            // its length goes into the record.
                                            s.readUtf8(commentLength);
                                        }
                                    } catch (Throwable th) {
                                        s.close();
                                        throw th;
                                    }
                                    s.close();
                                    // A match ends the scan, so j10 then marks where the end
                                    // record starts; otherwise the scan steps back one byte.
                                    if (endRecord != null) {
                                        break;
                                    }
                                    j10 += -1;
                                } while (j10 >= max);
                                if (endRecord == null) {
                                    throw new IOException("not a zip: end of central directory signature not found");
                                }
                                // A zip64 locator, if present, sits right before the end record.
                                long j13 = j10 - 20;
                                // Checked only when the 20-byte locator would start past offset 0.
                                if (j13 > 0) {
                                    ZipReader s2 = new ZipReader(source.sourceAt(j13));
                                    try {
                                        if (s2.readIntLe() == 117853008) {
                                            // Locator fields are the disk holding the zip64
                                            // record, that record's offset, and the total disk
                                            // count; anything other than disk 0 of a single disk
                                            // is treated as spanned.
                                            int readIntLe = s2.readIntLe();
                                            long readLongLe = s2.readLongLe();
                                            if (s2.readIntLe() != 1 || readIntLe != 0) {
                                                throw new IOException("unsupported zip: spanned");
                                            }
                                            ZipReader e = new ZipReader(source.sourceAt(readLongLe));
                                            try {
                                                int signature = e.readIntLe();
                                                if (signature != 101075792) {
                                                    throw new IOException("bad zip: expected " + ZipUtils.hex(101075792) + " but was " + ZipUtils.hex(signature));
                                                }
                                                // Skips the record size and the two version fields
                                                // (8 + 2 + 2 = 12 bytes) to reach the disk numbers
                                                // and entry counts, which must pass the same checks
                                                // as in the plain record.
                                                e.skip(12L);
                                                int readIntLe2 = e.readIntLe();
                                                int readIntLe3 = e.readIntLe();
                                                long readLongLe2 = e.readLongLe();
                                                if (readLongLe2 != e.readLongLe() || readIntLe2 != 0 || readIntLe3 != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 8-byte central directory size; the
                                                // 64-bit offset that follows replaces the 32-bit
                                                // one, while the comment length from the plain
                                                // record is kept.
                                                e.skip(8L);
                                                endRecord = new EndRecord(readLongLe2, e.readLongLe(), commentLength);
                                            } catch (Throwable th) {
                                                // A close error must not hide the original failure,
                                                // so it is added to that failure as suppressed
                                                // before the failure is rethrown.
                                                try {
                                                    e.close();
                                                } catch (Throwable th2) {
                                                    ChannelRequest.addSuppressed(th, th2);
                                                }
                                                throw th;
                                            }
                                            e.close();
                                        }
                                    } catch (Throwable th3) {
                                        try {
                                            s2.close();
                                        } catch (Throwable th4) {
                                            ChannelRequest.addSuppressed(th3, th4);
                                        }
                                        throw th3;
                                    }
                                    s2.close();
                                }
                                ArrayList arrayList3 = new ArrayList();
                                // Reads exactly entryCount entries in order, starting at the
                                // central directory offset.
                                ZipReader s3 = new ZipReader(source.sourceAt(endRecord.centralDirectoryOffset));
                                try {
                                    long j14 = endRecord.entryCount;
                                    for (long j15 = 0; j15 < j14; j15++) {
                                        ZipEntryHeader e10 = ZipUtils.readEntry(s3);
                                        // Each entry's local header must start before the central
                                        // directory, or the archive is rejected.
                                        if (e10.localHeaderOffset >= endRecord.centralDirectoryOffset) {
                                            throw new IOException("bad zip: local file header offset >= central directory offset");
                                        }
                                        // Only entries the predicate accepts are kept;
                                        // ZipUtils.toMap then builds the map the tree uses.
                                        if (((Boolean) predicate.invoke(e10)).booleanValue()) {
                                            arrayList3.add(e10);
                                        }
                                    }
                                } catch (Throwable th5) {
                                    try {
                                        s3.close();
                                    } catch (Throwable th6) {
                                        ChannelRequest.addSuppressed(th5, th6);
                                    }
                                    throw th5;
                                }
                                s3.close();
                                LinkedHashMap map = ZipUtils.toMap(arrayList3);
                                zipFileTree = new ZipFileTree(location, classRegistry, map);
                            } catch (Throwable th7) {
                                try {
                                    source.close();
                                } catch (Throwable th8) {
                                    ChannelRequest.addSuppressed(th7, th8);
                                }
                                throw th7;
                            }
                            // Once the tree is built, a failure while closing the source is
                            // ignored.
                            try {
                                source.close();
                            } catch (Throwable unused) {
                            }
                            // The jar's tree is paired with ScanRequest.ROOT, while directory
                            // roots above are paired with the registry itself.
                            pair2 = new Pair2(zipFileTree, ScanRequest.ROOT);
                        }
                        if (pair2 != null) {
                            arrayList2.add(pair2);
                        }
                    }
                    return CollectionUtils.concat(arrayList, arrayList2);
                } catch (Throwable th) {
                    // Any failure, including IOExceptions from zip parsing, leaves the method
                    // unchanged through rethrow rather than wrapped.
                    throw rethrow(th);
                }
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
