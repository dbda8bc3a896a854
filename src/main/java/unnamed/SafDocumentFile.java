/*
 * Implements AbstractDocumentFile over a Storage Access Framework document URI, using
 * DocumentsContract operations and ContentResolver queries. Name, MIME type and flags are queried
 * again on every call; the only state kept is the URI, which renameTo may replace. Most failures
 * are caught and turned into null, false or an empty array, and query failures are logged under
 * "DocumentFile".
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class SafDocumentFile extends AbstractDocumentFile {

    public final Context context;
    /**
     * Not final because renameTo stores the URI the provider returns.
     */
    public Uri uri;

    public SafDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final SafDocumentFile createFile(String mimeType, String displayName) {
        Context ctx = this.context;
        Uri uri2 = this.uri;
        Uri uri = null;
        try {
            uri = DocumentsContract.createDocument(ctx.getContentResolver(), uri2, mimeType, displayName);
        } catch (Exception e) {
            // ignore
        }
        if (uri != null) return new SafDocumentFile(ctx, uri);
        return null;
    }

    @Override
    public final boolean delete() {
        try {
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final String getName() {
        // Reads the _display_name column, so the value reflects the provider's current state.
        return CursorUtil.queryString(this.context, this.uri, "_display_name");
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final boolean isDirectory() {
        return "vnd.android.document/directory".equals(CursorUtil.queryString(this.context, this.uri, "mime_type"));
    }

    @Override
    public final boolean isFile() {
        // Counts as a file only when a MIME type is present and is not the directory type. A
        // missing document, whose type is empty, gives false.
        String queryString = CursorUtil.queryString(this.context, this.uri, "mime_type");
        return (
                "vnd.android.document/directory".equals(queryString) ||
                        TextUtils.isEmpty(queryString)
        ) ? false : true;
    }

    @Override
    public final AbstractDocumentFile[] listFiles() {
        Context ctx = this.context;
        ContentResolver resolver = ctx.getContentResolver();
        // Children are addressed through the tree, so this.uri must be a tree-based document URI.
        Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri,
                DocumentsContract.getDocumentId(this.uri));
        ArrayList childDocs = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{"document_id"}, null, null, null);
            // A null cursor throws here and is caught below, so listFiles returns an empty array.
            while (cursor.moveToNext()) {
                String docId = cursor.getString(0);
                childDocs.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, docId));
            }
        } catch (Exception query) {
            Log.w("DocumentFile", "Failed query: " + query);
        } finally {
            if (cursor != null) {
                try {
                    CursorUtil.closeQuietly(cursor);
                } catch (RuntimeException rethrown) {
                    // Runtime exceptions from closing propagate, while other exceptions are
                    // ignored.
                    throw rethrown;
                } catch (Exception e) {
                }
            }
        }

        Uri[] list = (Uri[]) childDocs.toArray(new Uri[childDocs.size()]);
        AbstractDocumentFile[] res = new AbstractDocumentFile[list.length];
        for (int i = 0; i < list.length; i++) {
            // Each child is wrapped with the same Context.
            res[i] = new SafDocumentFile(ctx, list[i]);
        }

        return res;
    }

    @Override
    public final boolean renameTo(String displayName) {
        Uri result = null;
        try {
            result = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, displayName);
        } catch (Exception e) {
            // ignore
        }
        if (result != null) {
            // Providers may give a renamed document a new URI, so later calls use the returned
            // one.
            this.uri = result;
            return true;
        }
        return false;
    }

    public final boolean canWrite() {
        Uri uri = this.uri;
        String mimeType;
        // Without a write grant on the URI, mimeType stays null and the method returns false.
        if (this.context.checkCallingOrSelfUriPermission(uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            mimeType = null;
        } else {
            // Despite its name, flags holds the MIME type; flag holds the provider's document
            // flags.
            String flags = CursorUtil.queryString(this.context, uri, "mime_type");
            ContentResolver contentResolver = this.context.getContentResolver();
            Cursor c = null;
            long flag = 0;
            try {
                c = contentResolver.query(uri, new String[]{"flags"}, null, null, null);
                // Missing or null flags leave flag at 0.
                if (c.moveToFirst() && !c.isNull(0)) {
                    flag = c.getLong(0);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                CursorUtil.closeQuietly(c);
            }
            // Bit 4 is FLAG_SUPPORTS_DELETE, bit 8 is FLAG_DIR_SUPPORTS_CREATE and bit 2 is
            // FLAG_SUPPORTS_WRITE. The result is writable if a type is present and the document
            // supports delete, is a directory that supports create, or supports write. A JPEG with
            // flags 2 gives true, a directory with flags 8 gives true, and a file with flags 0
            // gives false.
            mimeType = (TextUtils.isEmpty(flags) || (flag & 4) != 0) ? flags : ("vnd.android.document/directory".equals(flags) && (flag & 8) != 0) ? "vnd.android.document/directory" : (TextUtils.isEmpty(flags) || (flag & 2) == 0) ? null : flags;
        }
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        return true;
    }

    public final boolean exists() {
        Uri uri = this.uri;
        ContentResolver contentResolver = context.getContentResolver();
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            // Exists when the query returns at least one row. A failed query, or a null cursor,
            // leaves result false.
            int count = cursor.getCount();
            result = count > 0;
            return result;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            CursorUtil.closeQuietly(cursor);
        }
        return result;
    }
}
