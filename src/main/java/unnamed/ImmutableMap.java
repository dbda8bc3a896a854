/*
 * Base class for a read-only Map. copyOf packs entries into one array of alternating keys and
 * values for ArrayImmutableMap, or returns an existing non-sorted instance unchanged. Subclasses
 * supply get, size and the three view factories. Each view is created on first use and cached in a
 * transient field. Every mutator throws UnsupportedOperationException, and equality and hashing go
 * through the entry set.
 */
package unnamed;

import com.google.j2objc.annotations.RetainedWith;


import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
   /**
    * Transient, so it is not serialized; it is rebuilt on the first later call.
    */
   public transient ImmutableSetBase<Map.Entry<K, V>> entrySetCache;
   /**
    * A j2objc annotation that only affects translation to Objective-C.
    */
   @RetainedWith
   public transient ImmutableSetBase<K> keySetCache;
   @RetainedWith
   public transient ImmutableValues<V> valuesCache;

   public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
      // Sorted maps are copied even when already immutable.
      if (map instanceof ImmutableMap && !(map instanceof SortedMap)) {
         ImmutableMap<K, V> kvMap = (ImmutableMap<K, V>)map;
         return kvMap;
      } else {
         Iterable entries = map.entrySet();
         boolean sized = entries instanceof Collection;
         // A sized entry set gets exactly two slots per entry; otherwise room for 4 entries (8
         // slots) is reserved up front.
         int initialArraySize = (sized ? ((Collection)entries).size() : 4) * 2;
         Object[] alternatingKeysAndValues = new Object[initialArraySize];
         int size = 0;
         if (sized) {
            int requiredArraySize = ((Collection)entries).size() * 2;
            if (requiredArraySize > alternatingKeysAndValues.length) {
               alternatingKeysAndValues = Arrays.copyOf(alternatingKeysAndValues, CapacityGrowth.expandedCapacity(initialArraySize, requiredArraySize));
            }
         }

         for(Map.Entry entry : (Iterable<Map.Entry>)entries) {
            Object k = entry.getKey();
            Object v = entry.getValue();
            int newSize = size + 1;
            int fillArraySize = newSize * 2;
            // Grows on demand: an unsized source with 5 entries outgrows the 8 slots at the fifth
            // and expands through CapacityGrowth.
            if (fillArraySize > alternatingKeysAndValues.length) {
               alternatingKeysAndValues = Arrays.copyOf(alternatingKeysAndValues, CapacityGrowth.expandedCapacity(alternatingKeysAndValues.length, fillArraySize));
            }

            // Every key and value passes Checks2.checkEntryNotNull before it is stored.
            Checks2.checkEntryNotNull(k, v);
            alternatingKeysAndValues[size * 2] = k;
            alternatingKeysAndValues[size * 2 + 1] = v;
            size = newSize;
         }

         return ArrayImmutableMap.create(size, alternatingKeysAndValues);
      }
   }

   @Override
   public void forEach(BiConsumer action) {
      Map.super.forEach(action);
   }

   /**
    * These Map defaults read through get and write through put or remove, so they return normally
    * only when no write is needed; otherwise they reach the throwing methods below.
    */
   @Override
   public Object compute(Object key, BiFunction remappingFunction) {
      return Map.super.compute((K) key, remappingFunction);
   }

   @Override
   public Object computeIfAbsent(Object key, Function mappingFunction) {
      return Map.super.computeIfAbsent((K) key, mappingFunction);
   }

   @Override
   public Object computeIfPresent(Object key, BiFunction remappingFunction) {
      return Map.super.computeIfPresent((K) key, remappingFunction);
   }

   @Override
   public Object merge(Object key, Object value, BiFunction remappingFunction) {
      return Map.super.merge((K) key, (V) value, remappingFunction);
   }

   @Override
   public Object putIfAbsent(Object key, Object value) {
      return Map.super.putIfAbsent((K) key, (V) value);
   }

   @Override
   public Object replace(Object key, Object value) {
      return Map.super.replace((K) key, (V) value);
   }

   @Override
   public boolean replace(Object key, Object oldValue, Object newValue) {
      return Map.super.replace((K) key, (V) oldValue, (V) newValue);
   }

   @Override
   public void replaceAll(BiFunction function) {
      Map.super.replaceAll(function);
   }

   @Override
   public boolean remove(Object key, Object value) {
      return Map.super.remove(key, value);
   }

   /**
    * Every mutator throws, whatever its argument.
    */
   @Override
   @Deprecated
   public final V remove(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final V put(K k, V v) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void putAll(Map<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean isEmpty() {
      return this.size() == 0;
   }

   @Override
   public final boolean containsKey(@NullableDecl Object key) {
      // A key mapped to null would read as absent; copyOf checks entries before storing them.
      return this.get(key) != null;
   }

   @Override
   public final boolean containsValue(@NullableDecl Object value) {
      // Builds the values view once and reuses it for later calls.
      ImmutableValues<V> values = this.valuesCache;
      if (values == null) {
         values = this.createValues();
         this.valuesCache = values;
      }

      return values.contains(value);
   }

   @Override
   public abstract V get(@NullableDecl Object key);

   @Override
   public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
      // As in containsKey, a null from get means absent, so defaultValue is returned.
      V result = this.get(key);
      if (result != null) {
         return result;
      }

      return defaultValue;
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      // Same lazy pattern as keySet and values: created on the first call, then returned from the
      // cache.
      ImmutableSetBase<Map.Entry<K, V>> result = this.entrySetCache;
      if (result == null) {
         this.entrySetCache = result = this.createEntrySet();
      }

      return result;
   }

   public abstract ImmutableSetBase<Map.Entry<K, V>> createEntrySet();

   @Override
   public final Set<K> keySet() {
      ImmutableSetBase<K> result = this.keySetCache;
      if (result == null) {
         this.keySetCache = result = this.createKeySet();
      }

      return result;
   }

   public abstract ImmutableSetBase<K> createKeySet();

   @Override
   public final Collection<V> values() {
      ImmutableValues<V> result = this.valuesCache;
      if (result == null) {
         this.valuesCache = result = this.createValues();
      }

      return result;
   }

   public abstract ImmutableValues<V> createValues();

   /**
    * Equal to any Map with the same entries, whatever its class.
    */
   @Override
   public final boolean equals(@NullableDecl Object object) {
      if (object == this) {
         return true;
      } else {
         if (object instanceof Map) {
            Map<?, ?> that = (Map<?, ?>)object;
            return this.entrySet().equals(that.entrySet());
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Builds and caches the entry set if needed, then hashes it through SetHashing.
      ImmutableSetBase<Map.Entry<K, V>> result = this.entrySetCache;
      if (result == null) {
         this.entrySetCache = result = this.createEntrySet();
      }

      return SetHashing.hashOf(result);
   }

   @Override
   public final String toString() {
      int size = this.size();
      Checks2.checkNonnegative(size, "size");
      // The long multiplication avoids overflow: a size of 200,000,000 wants 1.6 billion
      // characters and is capped at 1073741824.
      StringBuilder result = new StringBuilder((int)Math.min((long)size * 8L, 1073741824L));
      result.append('{');
      boolean first = true;

      for(Map.Entry entry : this.entrySet()) {
         if (!first) {
            result.append(", ");
         }

         first = false;
         result.append(entry.getKey()).append('=').append(entry.getValue());
      }

      result.append('}');
      return result.toString();
   }
}
