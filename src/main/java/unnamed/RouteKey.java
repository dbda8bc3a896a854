/*
 * A key of a name plus major and minor numbers. A negative major on either side acts as a
 * wildcard, so equality then needs only matching name and minor.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class RouteKey {

  public final String name;
  public final int major;
  public final int minor;

  public RouteKey(String name, int major, int minor) {
    this.name = name;
    this.major = major;
    this.minor = minor;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RouteKey)) return false;
    RouteKey key = (RouteKey) o;
    int keyMinor = key.minor;
    String keyName = key.name;
    int keyMajor = key.major;
    int currentMinor = minor;
    String currentName = name;
    int currentMajor = major;
    // Example: ("a", -1, 3) equals ("a", 5, 3), while ("a", 4, 3) does not equal ("a", 5, 3).
    if (currentMajor < 0 || keyMajor < 0) {
      return TextUtils.equals(currentName, keyName) && currentMinor == keyMinor;
    } else {
      return TextUtils.equals(currentName, keyName) && currentMajor == keyMajor && currentMinor == keyMinor;
    }
  }

  @Override
  public final int hashCode() {
    // Hashing leaves out the major number so that keys equal through a wildcard major still get
    // equal hashes.
    return Objects.hash(name, minor);
  }
}
