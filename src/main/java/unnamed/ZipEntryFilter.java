/*
 * Decides whether a named entry is kept. The name is normalized and split at the slash found by
 * StringUtils.indexOf into a leading segment and the remainder. The entry is kept when
 * packageFilter rejects that pair or exclusionFilter accepts it.
 */
package unnamed;

public final class ZipEntryFilter implements Function22 {

    public final DateCacheFunction packageFilter;
    public final kotlin.jvm.functions.Function2 exclusionFilter;

    public ZipEntryFilter(
            DateCacheFunction packageFilter,
            kotlin.jvm.functions.Function2 exclusionFilter
    ) {
        this.packageFilter = packageFilter;
        this.exclusionFilter = exclusionFilter;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String entry = (String) key;
        byte[] bytes = (byte[]) value;

        String normalizedPath = StringUtils.normalize(entry, "");

        boolean keep = false;

        int i = StringUtils.indexOf(normalizedPath, '/', 0, 6);

        // When i is not positive, the entry is kept without consulting either filter; for example,
        // "pkg/a.txt" splits into "pkg" and "a.txt".
        if (i > 0) {
            String packageName = normalizedPath.substring(0, i);
            String fileName = normalizedPath.substring(i + 1);

            if (!(Boolean) packageFilter.invoke(packageName, fileName) || (Boolean) exclusionFilter.invoke(packageName, fileName)) {
                keep = true;
            }
        } else {
            keep = true;
        }

        return keep;
    }
}
