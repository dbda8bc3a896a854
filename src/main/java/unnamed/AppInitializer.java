/*
 * Runs startup initializers named in component metadata, at most once each per instance, and
 * creates each one's declared dependencies before the initializer itself. getInstance hands out
 * one shared instance built from the application context. discoverAndInitialize collects the
 * Initializer classes from a metadata bundle into mDiscovered and passes each to doInitialize.
 * doInitialize recurses through dependencies, caches every created value in mInitialized, and uses
 * a set of in-progress components to detect cycles.
 */
package unnamed;

import android.content.Context;
import androidx.core.os.TraceCompat;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.R;

public final class AppInitializer {
  public static final Object LOCK = new Object();
  public static volatile AppInitializer sInstance;
  public final Context mContext;
  public final HashMap mInitialized;
  public final HashSet mDiscovered;

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside it stops two racing threads from each building an instance. Only the first
   * caller's context is kept.
   */
  public static AppInitializer getInstance(Context context) {
    if (sInstance == null) {
      synchronized (LOCK) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }

  public AppInitializer(Context context) {
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet();
    mInitialized = new HashMap();
  }

  /**
   * A null bundle does nothing. Keys are class names whose value equals the startup string
   * resource; other entries and classes that do not implement Initializer are skipped. A class
   * name that cannot be loaded aborts with StartupException.
   */
  public final void discoverAndInitialize(Bundle metadata) {
    String provider = mContext.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        Set<String> set = metadata.keySet();
        // One in-progress set is passed to every doInitialize call in this run.
        HashSet components = new HashSet();
        for (String key : set) {
          if (provider.equals(metadata.getString(key, null))) {
            @SuppressWarnings("unchecked")
            Class component = (Class) Class.forName(key);
            if (Initializer.class.isAssignableFrom(component)) {
              mDiscovered.add(component);
            }
          }
        }
        for (Class component : (HashSet<Class>) mDiscovered) {
          doInitialize(component, components);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public final Object doInitialize(
      Class component,
      HashSet initializing) {
    boolean traceEnabled = TraceCompat.isEnabled();
    try {
      if (traceEnabled) {
        TraceCompat.beginSection(component.getSimpleName());
      }
      // The component is already on the current dependency chain, for example A depends on B and B
      // depends on A, so A is entered again. Thrown inside a caller's try, this ends up wrapped in
      // StartupException.
      if (initializing.contains(component)) {
        String message = String.format(
            "Cannot initialize %s. Cycle detected.", component.getName()
        );
        throw new IllegalStateException(message);
      }
      Object result;
      // A cached component is returned as is, without building a new instance.
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          Initializer initializer =
              (Initializer) component.getDeclaredConstructor().newInstance();
          List<Class> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class dependency : dependencies) {
              if (!mInitialized.containsKey(dependency)) {
                doInitialize(dependency, initializing);
              }
            }
          }
          // create runs only after the dependency loop, so every dependency is in mInitialized by
          // then. The component leaves the in-progress set only on success.
          result = initializer.create(mContext);
          initializing.remove(component);
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          // Any failure, including a nested StartupException, is wrapped again at each recursion
          // level.
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }
}
