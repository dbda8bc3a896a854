/*
 * Holds either two 4x4 float matrices plus a TransformData, or two strings plus a map and a flag.
 * setIdentityM builds a matrix that rotates only about the Y axis, using two entries of a source
 * matrix.
 */
package unnamed;

import android.opengl.Matrix;

import java.io.Serializable;
import java.util.Map;

// Holds either two 4x4 matrices or two strings with a map, depending on the constructor used.
public final class TransformState {
    public final Serializable projMatrix;
    public boolean enabled;
    public Object params;
    public final Serializable viewMatrix;

    public TransformState() {
        this.viewMatrix = new float[16];
        this.projMatrix = new float[16];
        this.params = new TransformData();
    }

    public TransformState(String first, String second, Map params, int flags) {
        // When bit 1 of flags is set the first string is dropped: flags of 1 stores null, and 0
        // keeps it. enabled always starts false.
        this((flags & 1) != 0 ? null : first, second, params, false);
    }

    public TransformState(String first, String second, Map params, boolean enabled) {
        this.viewMatrix = first;
        this.projMatrix = second;
        this.enabled = enabled;
        this.params = params;
    }

    public static void setIdentityM(float[] result, float[] matrix) {
        Matrix.setIdentityM(result, 0);
        // matrix[10] and matrix[8] are normalised into a cosine and sine pair written to entries
        // 0, 2, 8 and 10. For example, 4 and 3 give a length of 5 and values 0.8, 0.6, -0.6 and
        // 0.8. If both are zero, the entries become NaN.
        float sqrt = (float) Math.sqrt((double) ((matrix[10] * matrix[10]) + (matrix[8] * matrix[8])));
        result[0] = matrix[10] / sqrt;
        result[2] = matrix[8] / sqrt;
        result[8] = (-matrix[8]) / sqrt;
        result[10] = matrix[10] / sqrt;
    }
}
