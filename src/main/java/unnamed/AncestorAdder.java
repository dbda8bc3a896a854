package unnamed;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

/**
 * Small functions chosen by kind (steps of a walk over a node's parents, a row's sort key...).
 * Kind 14 (ChapterNode.getAncestors) puts each parent in front of the list and goes on, so the
 * list runs from the root down.
 */
public final class AncestorAdder implements ValueFunction {
    public final int kind;
    public final Object target;

    public AncestorAdder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14:
                ((LinkedList) this.target).addFirst((ChapterNode) obj);
                return Boolean.FALSE;
            case 4: {
                // PlaylistSource's "#EXTM3U" header (CallbackSet.onStyleMap): the first guide address
                // ("url-tvg") becomes its guide source, fallbackUrl, which getCategoryIds returns (as
                // ItemListener 10 does for PlaylistSource2). Which header attributes set its
                // playlistUrl, logoBase and enabled is lost in this copy; they stay unset.
                String guides = ((java.util.Map<M3uTag, String>) obj).get(M3uTag.URL_TVG);
                if (guides != null) {
                    for (String url : guides.split("[,;]")) {
                        if (url.trim().length() > 0) {
                            ((PlaylistSource) this.target).fallbackUrl = url.trim();
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                // A downloaded playlist's temporary file, read in place of the URL it is handed.
                return FileReaderTask.openFile((java.io.File) this.target);
            case 8: {
                // The time shift picked in a provider's settings (ActionRunner kind 13), kept in
                // seconds under the key buildMenu reads it from; null drops it. The accounts are
                // stored again.
                ProviderSettingsMenu menu = (ProviderSettingsMenu) this.target;
                String key = StringTableP.get(4);
                if (obj == null) {
                    java.util.ArrayList<String> keys = new java.util.ArrayList<>();
                    keys.add(key);
                    menu.provider.extras.removeAll(keys);
                } else {
                    menu.provider.extras.put(key, String.valueOf(((Timeout2) obj).millis / 1000L));
                }
                ProviderSettingsMenu.invokeAndRefresh(null);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                // The first sort key of the VOD home rows (CategoryManager): a row's place in the
                // user's own order; rows not in it (and all rows without a custom layout) come
                // after, in the providers' order (ValueComparator kind 4).
                int index = ((java.util.List) this.target).indexOf(((RankedSection) obj).section.id);
                return Integer.valueOf(index < 0 ? Integer.MAX_VALUE : index);
            }
            default:
                throw new IllegalStateException("AncestorAdder kind " + this.kind);
        }
    }
}
