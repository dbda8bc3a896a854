/*
 * Holds the first and last positions, start and end offsets, extra layout space and first and last
 * views as mutable public fields, and its toString prints the five int fields in declaration order
 * while leaving out both views.
 */
package unnamed;

import android.view.View;

public final class PreLayoutRequest {
    public int firstPosition;
    public int lastPosition;
    public int startOffset;
    public int endOffset;
    public int extraLayoutSpace;
    public View firstView;
    public View lastView;

    @Override
    public final String toString() {
        int i = this.firstPosition;
        int i2 = this.lastPosition;
        int i3 = this.startOffset;
        int i4 = this.endOffset;
        int i5 = this.extraLayoutSpace;
        StringBuilder sb = Strings2.startBuilder("PreLayoutRequest(firstPosition=", i, ", lastPosition=", i2, ", startOffset=");
        ReportMapper.appendParts(sb, i3, ", endOffset=", i4, ", extraLayoutSpace=");
        return DispatchingAction.appendIntAndString(sb, i5, ")");
    }
}
