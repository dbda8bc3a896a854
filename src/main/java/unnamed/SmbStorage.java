/*
 * Implements RemoteStorage on an SMB share through jcifs. Every path is relative to baseUrl: it is
 * either joined onto that URL (resolveSmb, resolveDir) or resolved against the root SmbFile
 * (resolveFile). The CIFSContext and that root come from two Logger5 holders whose lambdas call
 * buildContext and build the root. Probing methods such as isReady, getFileSize, isDirectory2 and
 * listNames turn any failure into false, -1 or an empty list, while the listing, streaming and
 * writing methods let jcifs and I/O exceptions propagate.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import java.util.Properties;

import jcifs.CIFSContext;
import jcifs.CIFSException;
import jcifs.config.PropertyConfiguration;
import jcifs.context.AbstractCIFSContext;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileOutputStream;
import jcifs.smb.SmbRandomAccessFile;

public final class SmbStorage implements RemoteStorage {
    public final String root;
    public final String domain;
    public final String credentials;
    public final String baseUrl;
    public final Logger5 contextHolder;
    public final Logger5 rootHolder;

    public SmbStorage(String root, String domain, String credentials) {
        this.root = root;
        this.domain = domain;
        this.credentials = credentials;
        // A root without a trailing "/" gets one, so child paths resolve beneath it instead of
        // replacing its last segment.
        this.baseUrl = !StringExt.endsWith(root, "/", false) ? root.concat("/") : root;
        // Building the context or root can raise checked exceptions that these lambdas cannot
        // declare, so sneakyThrow rethrows them unchanged.
        this.contextHolder = new Logger5(() -> {
            try {
                return buildContext(this);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
        this.rootHolder = new Logger5(() -> {
            try {
                return new SmbFile(this.baseUrl, getContext());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        });
    }

    /** The jcifs context of a storage: its login ("DOMAIN\\user" or "user") and password, or guest when no login is set. */
    public static CIFSContext buildContext(SmbStorage self2) throws CIFSException {
        Properties config = new Properties();
        config.setProperty("jcifs.smb.client.minVersion", "");
        config.setProperty("jcifs.smb.client.maxVersion", "");
        // Timeouts are in milliseconds: 30 s for a response, 35 s on the socket and 5 s to
        // connect; names are resolved by DNS first, then by broadcast.
        config.setProperty("jcifs.smb.client.responseTimeout", "30000");
        config.setProperty("jcifs.smb.client.soTimeout", "35000");
        config.setProperty("jcifs.smb.client.connTimeout", "5000");
        config.setProperty("jcifs.resolveOrder", "DNS,BCAST");
        AbstractCIFSContext baseContext = new BaseContext(new PropertyConfiguration(config));

        CIFSContext authenticatedContext;
        String domainCreds = self2.domain;

        // The domain field holds the login. When it has a backslash, the part before it is the
        // domain, so "OFFICE\\tv" gives domain "OFFICE" and user "tv", while "tv" gives a null
        // domain and user "tv". A null password becomes an empty one.
        if (domainCreds != null && !StringUtils.isBlank(domainCreds)) {
            String beforeSlash = StringUtils.substringBefore('\\', domainCreds, "");
            String domain = StringUtils.contains(domainCreds, '\\') ? beforeSlash : null;
            String user = StringUtils.substringAfter('\\', domainCreds, domainCreds);
            String credentials = self2.credentials;
            if (credentials == null) credentials = "";
            NtlmPasswordAuthenticator authenticator = new NtlmPasswordAuthenticator(domain, user, credentials);
            authenticatedContext = baseContext.withCredentials(authenticator);
        } else {
            authenticatedContext = baseContext.withGuestCrendentials();
        }
        return authenticatedContext;
    }

    /**
     * An empty path returns the root itself. For a directory, trailing '/' is trimmed and the path
     * is passed with "/" to Strings.join before being resolved against the root; a file path is
     * resolved as given.
     */
    public final SmbFile resolveFile(String path, boolean isDirectory) throws MalformedURLException, UnknownHostException {
        if (path.length() == 0) {
            Object obj = this.rootHolder.getValue();
            return (SmbFile) obj;
        }
        Object root = null;
        if (isDirectory) {
            root = this.rootHolder.getValue();
            return new SmbFile((SmbFile) root, Strings.join(StringUtils.trimEndChar(path, '/'), "/"));
        }
        Object root2 = this.rootHolder.getValue();
        return new SmbFile((SmbFile) root2, path);
    }

    @Override
    public final boolean isDirectory2(String path) {
        try {
            SmbFile dir = resolveDir(path);
            return dir.exists();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final List<ResourceMetadata> listEntries(String path) throws MalformedURLException, UnknownHostException, SmbException {
        SmbFile[] files = resolveFile(path, true).listFiles();
        if (files == null) {
            return EmptyLists.EMPTY;
        }
        List list = new ArrayList(files.length);
        int length = files.length;
        int i = 0;
        while (i < length) {
            SmbFile file = files[i];
            i++;
            boolean isDir = file.isDirectory();
            list.add(new ResourceMetadata(
                    StringUtils.trimEndChar(file.getName(), '/'),
                    isDir,
                    !isDir ? file.length() : -1,
                    file.lastModified()
            ));
        }
        return (List<ResourceMetadata>) list;
    }

    @Override
    public final List<kotlin.Pair<String, ResourceMetadata>> listRecursive() {
        return null;
    }

    @Override
    public final boolean matches(String path1, String path2) {
        boolean result;
        try {
            SmbFile src = resolveDir(path1);
            SmbFile dest = resolveDir(path2);
            src.renameTo(dest);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @Override
    public final List<String> listNames() {
        List<String> result = EmptyLists.EMPTY;
        try {
            SmbFile dir = new SmbFile(this.baseUrl, getContext());
            SmbFile[] files = dir.listFiles();
            if (files == null) {
                return result;
            }
            List list = new ArrayList();
            int length = files.length;
            int i = 0;
            while (i < length) {
                SmbFile f = files[i];
                i++;
                if (f.isDirectory()) {
                    list.add(f);
                }
            }
            List list2 = new ArrayList(CollectionUtils.sizeOf(list, 10));
            int length2 = list.size();
            int j = 0;
            while (j < length2) {
                Object obj = list.get(j);
                j++;
                SmbFile dir2 = (SmbFile) obj;
                list2.add(StringUtils.trimEndChar(dir2.getName(), '/'));
            }
            return (List<String>) list2;
        } catch (Exception e) {
            return result;
        }
    }

    @Override
    public final boolean exists3(String path) {
        boolean result;
        try {
            SmbFile dir = resolveDir(path);
            boolean exists = dir.exists();
            if (exists) {
                dir.delete();
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @Override
    public final void delete(String path) throws MalformedURLException, SmbException {
        SmbFile dir = resolveDir(path);
        dir.mkdirs();
    }

    @Override
    public final InputStream openAt(long offset, String path) throws MalformedURLException, UnknownHostException, SmbException {
        SmbFile file = resolveFile(path, false);
        SmbRandomAccessFile raf = new SmbRandomAccessFile(file, "r");
        raf.seek(offset);
        return new SmbRandomAccessInputStream(raf);
    }

    @Override
    public final InputStream openStream(long offset, String dir, String filename) throws MalformedURLException, SmbException {
        String path = dir + "/" + filename;
        SmbFile file = resolveSmb(path);
        SmbRandomAccessFile raf = new SmbRandomAccessFile(file, "r");
        raf.seek(offset);
        return new SmbOffsetInputStream(raf);
    }

    @Override
    public final long getFileSize(String path) {
        try {
            SmbFile file = resolveFile(path, false);
            boolean exists = file.exists();
            return exists ? file.length() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public final long findEntry(String dir, String filename) {
        try {
            String path = dir + "/" + filename;
            SmbFile file = resolveSmb(path);
            boolean exists = file.exists();
            return exists ? file.length() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public final void verifyConnection() throws SmbException, NotAFolderException {
        SmbFile root = (SmbFile) this.rootHolder.getValue();
        boolean isDir = root.isDirectory();
        if (!isDir) {
            throw new NotAFolderException();
        }
        root = (SmbFile) this.rootHolder.getValue();
        root.list();
    }

    @Override
    public final void writeFile(String destDir, String filename, File source) throws IOException {
        String tmpPath = destDir + "/." + filename + ".part";
        SmbFile tmpFile = resolveSmb(tmpPath);
        SmbFileOutputStream tmpOut = tmpFile.openOutputStream();
        try {
            FileInputStream fis = new FileInputStream(source);
            try {
                Preconditions2.copy(fis, tmpOut, 262144);
            } catch (Throwable e) {
                Closeables.closeWithSuppressed(fis, e);
                throw e;
            }
            fis.close();
        } catch (Throwable e) {
            Closeables.closeWithSuppressed(tmpOut, e);
            throw e;
        }
        // The temporary file is closed before it replaces the target.
        Closeables.closeWithSuppressed(tmpOut, null);
        String destPath = destDir + "/" + filename;
        SmbFile destFile = resolveSmb(destPath);
        boolean exists = destFile.exists();
        // An existing target is deleted only after the copy has succeeded, and the temporary file
        // then takes its name.
        if (exists) {
            destFile.delete();
        }
        tmpFile.renameTo(destFile);
    }

    @Override
    public final void writeBytes(String destDir, String filename, byte[] data) throws IOException {
        String path = destDir + "/" + filename;
        SmbFile file = resolveSmb(path);
        SmbFileOutputStream out = file.openOutputStream();
        try {
            out.write(data);
        } catch (Throwable e) {
            Closeables.closeWithSuppressed(out, e);
            throw e;
        }
        out.close();
    }

    public final SmbFile resolveDir(String subPath) throws MalformedURLException {
        // Trailing '/' is trimmed and one '/' appended, so "a/b" and "a/b/" resolve to the same
        // directory URL.
        String path = StringUtils.trimEndChar(subPath, '/') + "/";
        return resolveSmb(path);
    }

    public final SmbFile resolveSmb(String subPath) throws MalformedURLException {
        String url = Strings.join(this.baseUrl, subPath);
        SmbFile file = new SmbFile(url, getContext());
        return file;
    }

    @Override
    public final boolean isReady() {
        boolean result;
        try {
            SmbFile root = new SmbFile(this.baseUrl, getContext());
            boolean exists = root.exists();
            if (!exists) {
                root.mkdirs();
            }
            SmbFile probe = resolveSmb(".probe-" + System.nanoTime());
            SmbFileOutputStream out = probe.openOutputStream();
            try {
                out.write(0);
            } catch (Throwable e) {
                Closeables.closeWithSuppressed(out, e);
                throw e;
            }
            Closeables.closeWithSuppressed(out, null);
            probe.delete();
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public final CIFSContext getContext() {
        // Every SmbFile built by this class shares this one context from contextHolder.
        return (CIFSContext) this.contextHolder.getValue();
    }

    @Override
    public final long getId() {
        long id;
        try {
            SmbFile root = new SmbFile(this.baseUrl, getContext());
            long result = root.getDiskFreeSpace();
            id = result;
        } catch (Exception e) {
            id = -1;
        }
        return id;
    }

    @Override
    public final String getRoot() {
        return this.root;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
