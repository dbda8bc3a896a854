/*
 * Implements FileStore on a base directory, resolving caller names under basePath. writeFile
 * writes a temporary file beside the target and renames it into place, so the target name never
 * holds a partly written file. A failed rename only removes the temporary file and logs.
 * createUniqueFolder appends a counter until a name is free, and availableBytes queries the file
 * system holding basePath.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class LocalStorage implements FileStore {
    public final String basePath;

    public LocalStorage(String basePath) {
        this.basePath = basePath;
    }

    public File resolve(String name) {
        return new File(basePath, name);
    }

    @Override
    public boolean deleteDir(String file) {
        return FilesKt.deleteRecursively(resolve(file));
    }

    @Override
    public long fileSize(String dir, String file) {
        File f = new File(resolve(dir), file);
        // -1 marks a missing file, so it is not confused with an empty one.
        return f.exists() ? f.length() : -1;
    }

    @Override
    public OutputStream openOutput(String dir, String file) throws FileNotFoundException {
        return new FileOutputStream(new File(resolve(dir), file));
    }

    @Override
    public InputStream openStream(long pos, String dir, String file) throws IOException {
        FileInputStream fis = new FileInputStream(new File(resolve(dir), file));
        // The stream starts at byte offset pos; the caller must close it.
        fis.getChannel().position(pos);
        return fis;
    }

    @Override
    public void writeFile(String dir, String file, byte[] data) {
        // The nanoTime suffix keeps two writes of the same file on different temporary names.
        File temp = new File(resolve(dir), file + ".tmp." + System.nanoTime());
        FilesKt.writeBytes(temp, data);
        if (temp.renameTo(new File(resolve(dir), file))) {
            return;
        }
        temp.delete();
        Clock.log("cannot write " + file);
    }

    @Override
    public boolean rename(String from, String to) {
        return resolve(from).renameTo(resolve(to));
    }

    @Override
    public long availableBytes() {
        try {
            File f = new File(basePath);
            // When basePath does not exist yet, its parent is queried instead; any failure returns
            // -1.
            if (!f.exists()) {
                f = f.getParentFile();
                if (f == null) {
                    f = new File(basePath);
                }
            }
            return new StatFs(f.getAbsolutePath()).getAvailableBytes();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public boolean isWritable() {
        File dir = new File(basePath);
        // Creates the directory when missing, and returns false when it cannot be created.
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir.canWrite();
        }
        return false;
    }

    @Override
    public long getQuota() {
        return 3900000000L;
    }

    @Override
    public String createUniqueFolder(String baseName) {
        File dir = new File(basePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Clock.log(TextUtil.concat("cannot create ", basePath));
            return null;
        }
        String name = baseName;
        int i = 2;
        // Example: with Movies and Movies (2) present, the loop returns Movies (3); the counter
        // starts at 2.
        while (new File(dir, name).exists()) {
            name = baseName + " (" + i + ")";
            i++;
        }
        // A folder created by someone else between the check and mkdirs makes mkdirs fail, and
        // null is returned.
        if (new File(dir, name).mkdirs()) {
            return name;
        }
        Clock.log("cannot create folder");
        return null;
    }

    @Override
    public List<String> listDirectories() {
        File[] files = new File(basePath).listFiles();
        // A missing or unreadable base directory gives an empty list.
        if (files == null) {
            return EmptyListHolder.INSTANCE;
        }
        List<File> dirs = new ArrayList<>();
        for (File f : files) {
            if (f.isDirectory()) {
                dirs.add(f);
            }
        }
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dirs, 10));
        for (File f : dirs) {
            names.add(f.getName());
        }
        return names;
    }
}
