/*
 * Identifies a media period by its period uid, ad group index, ad index in that group, window
 * sequence number and next ad group index.
 */
package unnamed;

public final class MediaPeriodId extends BaseMediaPeriodId {
    public MediaPeriodId(Object object) {
        // With -1 for every numeric field, the id carries only the uid.
        super(object, -1, -1, -1, -1);
    }

    public MediaPeriodId(Object object, long windowSequenceNumber, int nextAdGroupIndex) {
        super(object, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public final MediaPeriodId copyWithPeriodUid(Object object) {
        BaseMediaPeriodId periodId;
        // When the uid matches, this id's own fields are reused and no new base object is built.
        if (this.periodUid.equals(object)) {
            periodId = this;
        } else {
            periodId = new BaseMediaPeriodId(object, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
        }
        return new MediaPeriodId(periodId);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(BaseMediaPeriodId periodId) {
        super(periodId);
    }
}
