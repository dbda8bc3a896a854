/*
 * Builds a registry of Plugin instances under keys 0 to 4 and records which keys were registered.
 * Keys 0 to 3 are created by reflection from Factory: three take a DataSource.Factory backed by a
 * DefaultHttpDataSource.Factory and one takes no arguments. A construction that fails is swallowed
 * and its key is left out. Key 4 is always a DefaultProcessor.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class PluginRegistry implements Plugin {
    public final SparseArray<Plugin> processors;
    public final int[] keys;

    public PluginRegistry(Context context, ExtractorsFactory config) {
        DefaultHttpDataSource.Factory listener = new DefaultHttpDataSource.Factory();
        AppContextFactory factory = new AppContextFactory(context, listener);
        SparseArray<Plugin> processors = new SparseArray<>();

        try {
            processors.put(0, Factory.class
                .asSubclass(Plugin.class)
                .getConstructor(DataSource.Factory.class)
                .newInstance(factory));
        } catch (Exception ignored) {
        }

        try {
            processors.put(1, Factory.class
                .asSubclass(Plugin.class)
                .getConstructor(DataSource.Factory.class)
                .newInstance(factory));
        } catch (Exception ignored) {
        }

        try {
            processors.put(2, Factory.class
                .asSubclass(Plugin.class)
                .getConstructor(DataSource.Factory.class)
                .newInstance(factory));
        } catch (Exception ignored) {
        }

        try {
            processors.put(3, Factory.class
                .asSubclass(Plugin.class)
                .getConstructor()
                .newInstance());
        } catch (Exception ignored) {
        }

        new CallbackAdapter(4, config);
        DefaultProcessor runtime = new DefaultProcessor();
        new DrmSessionFactory();

        processors.put(4, runtime);

        this.processors = processors;
        SparseArray<Plugin> registered = this.processors;
        // SparseArray keeps its keys in ascending order, so keys lists the registered keys in that
        // order. If key 1 failed, keys would be {0, 2, 3, 4}.
        int[] token = new int[this.processors.size()];

        for(int i = 0; i < registered.size(); ++i) {
            token[i] = registered.keyAt(i);
        }

        this.keys = token;
    }
}
