/*
 * Immutable snapshot of a playback position: the window and period, each given by uid and index,
 * plus the position, the content position, and the ad group and ad index. equals and hashCode
 * cover the same eight fields, so equal snapshots always hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class PositionInfo {

  public final Object windowUid;
  public final int windowIndex;
  public final Object periodUid;
  public final int periodIndex;
  public final long position;
  public final long contentPosition;
  public final int adGroupIndex;
  public final int adIndexInAdGroup;

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match; because the class is final, this behaves like instanceof plus
    // a null check.
    if (o == null || PositionInfo.class != o.getClass()) {
      return false;
    }

    final PositionInfo that = (PositionInfo) o;
    return this.windowIndex == that.windowIndex
        && this.periodIndex == that.periodIndex
        && this.position == that.position
        && this.contentPosition == that.contentPosition
        && this.adGroupIndex == that.adGroupIndex
        && this.adIndexInAdGroup == that.adIndexInAdGroup
        && Assertions.areEqual(this.windowUid, that.windowUid)
        && Assertions.areEqual(this.periodUid, that.periodUid);
  }

  @Override
  public final int hashCode() {
    // Nine slots hold the eight fields; the order of the slots affects the hash value but has no
    // effect on equality.
    final Object[] inputs = new Object[9];

    // Boxing lets the primitives sit in the Object array that Arrays.hashCode combines; a null uid
    // is allowed there and contributes 0.
    final Integer windowIndexBoxed = this.windowIndex;
    final Integer periodIndexBoxed = this.periodIndex;
    final Long positionBoxed = this.position;
    final Long contentPositionBoxed = this.contentPosition;
    final Integer adGroupIndexBoxed = this.adGroupIndex;
    final Integer adIndexInAdGroupBoxed = this.adIndexInAdGroup;

    // The window index is hashed twice.
    inputs[0] = this.windowUid;
    inputs[1] = windowIndexBoxed;
    inputs[2] = this.periodUid;
    inputs[3] = periodIndexBoxed;
    inputs[4] = windowIndexBoxed;
    inputs[5] = positionBoxed;
    inputs[6] = contentPositionBoxed;
    inputs[7] = adGroupIndexBoxed;
    inputs[8] = adIndexInAdGroupBoxed;

    return Arrays.hashCode(inputs);
  }

  // Ctor.
  public PositionInfo(
      final Object windowUid,
      final int windowIndex,
      final Object periodUid,
      final int periodIndex,
      final long position,
      final long contentPosition,
      final int adGroupIndex,
      final int adIndexInAdGroup) {
    this.windowUid = windowUid;
    this.windowIndex = windowIndex;
    this.periodUid = periodUid;
    this.periodIndex = periodIndex;
    this.position = position;
    this.contentPosition = contentPosition;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInAdGroup = adIndexInAdGroup;
  }
}
