/*
 * Immutable value holding five event store limits, with a shared DEFAULT instance of 10 × 1024 ×
 * 1024 = 10485760 bytes of storage, a batch size of 200, a 10000 ms timeout and 80 × 1024 = 81920
 * bytes per row. Two configs are equal when all five fields match, and hashCode is consistent with
 * that.
 */
package unnamed;

public final class EventStoreConfig {

  /**
   * Values are stored exactly as given; no range checks are made.
   */
  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  //  Max storage size for events in bytes
  public final long maxStorageSizeInBytes;
  //	Max size of events to load into memory for uploading
  public final int loadBatchSize;
  // Enter timeout for critical sections of the event store.
  public final int criticalSectionEnterTimeoutMs;
  // age of event to be cleaned up
  public final long eventCleanUpAge;
  // max blob size in a row.
  public final int maxBlobByteSizePerRow;

  // This is the default configuration.
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(10 * 1024 * 1024, 200, 10000, 604800000, 80 * 1024);

  public long getMaxStorageSizeInBytes() {
    return maxStorageSizeInBytes;
  }

  public int getLoadBatchSize() {
    return loadBatchSize;
  }

  public int getCriticalSectionEnterTimeoutMs() {
    return criticalSectionEnterTimeoutMs;
  }

  public long getEventCleanUpAge() {
    return eventCleanUpAge;
  }

  public int getMaxBlobByteSizePerRow() {
    return maxBlobByteSizePerRow;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;
      // Reads the other side through its getters. All five fields must match, so separately built
      // configs with the same values are interchangeable as map keys.
      return (this.maxStorageSizeInBytes == that.getMaxStorageSizeInBytes())
          && (this.loadBatchSize == that.getLoadBatchSize())
          && (this.criticalSectionEnterTimeoutMs == that.getCriticalSectionEnterTimeoutMs())
          && (this.eventCleanUpAge == that.getEventCleanUpAge())
          && (this.maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow());
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs the field in.
   * Each long is folded to an int by XORing its upper 32 bits into its lower 32 bits.
   */
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
    h *= 1000003;
    h ^= loadBatchSize;
    h *= 1000003;
    h ^= criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h *= 1000003;
    h ^= maxBlobByteSizePerRow;
    return h;
  }

  /**
   * Lists every field by name, in declaration order.
   */
  public String toString() {
    return "EventStoreConfig{"
        + "maxStorageSizeInBytes="
        + maxStorageSizeInBytes
        + ", loadBatchSize="
        + loadBatchSize
        + ", criticalSectionEnterTimeoutMs="
        + criticalSectionEnterTimeoutMs
        + ", eventCleanUpAge="
        + eventCleanUpAge
        + ", maxBlobByteSizePerRow="
        + maxBlobByteSizePerRow
        + "}";
  }
}
