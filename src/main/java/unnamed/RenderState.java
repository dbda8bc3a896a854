package unnamed;

/**
 * The state of an SVG drawing that lengths are resolved against.
 */
public class RenderState {
    public PaintState paintState;

    /** Logs a renderer warning (String.format with the arguments). */
    public static void warn(String format, Object... args) {
        android.util.Log.w("SvgRenderer", String.format(format, args));
    }

    /**
     * Whether what is drawn in this state shows. The style attributes of this copy hold no
     * display or visibility property, so everything shows.
     */
    public boolean isVisible() {
        return true;
    }

    /**
     * Appends an SVG elliptical arc from (lastX, lastY) to (x, y) to the sink as cubic curves (the
     * endpoint-to-centre conversion of the SVG specification, appendix F.6, in steps of at most 90
     * degrees). Zero radii draw a line; an arc to its own start point draws nothing.
     */
    public static void appendArc(float lastX, float lastY, float rx, float ry, float angle, boolean largeArcFlag, boolean sweepFlag, float x, float y, PathSink sink) {
        if (lastX == x && lastY == y) {
            return;
        }
        if (rx == 0.0f || ry == 0.0f) {
            sink.lineTo(x, y);
            return;
        }
        double radiusX = Math.abs(rx);
        double radiusY = Math.abs(ry);
        double phi = Math.toRadians(angle % 360.0);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx2 = (lastX - x) / 2.0;
        double dy2 = (lastY - y) / 2.0;
        double x1p = cos * dx2 + sin * dy2;
        double y1p = -sin * dx2 + cos * dy2;
        double lambda = (x1p * x1p) / (radiusX * radiusX) + (y1p * y1p) / (radiusY * radiusY);
        if (lambda > 1.0) {
            radiusX *= Math.sqrt(lambda);
            radiusY *= Math.sqrt(lambda);
        }
        double rx2 = radiusX * radiusX;
        double ry2 = radiusY * radiusY;
        double numerator = rx2 * ry2 - rx2 * y1p * y1p - ry2 * x1p * x1p;
        double denominator = rx2 * y1p * y1p + ry2 * x1p * x1p;
        double coef = (largeArcFlag == sweepFlag ? -1.0 : 1.0) * Math.sqrt(Math.max(0.0, numerator / denominator));
        double cxp = coef * (radiusX * y1p / radiusY);
        double cyp = coef * -(radiusY * x1p / radiusX);
        double cx = cos * cxp - sin * cyp + (lastX + x) / 2.0;
        double cy = sin * cxp + cos * cyp + (lastY + y) / 2.0;
        double ux = (x1p - cxp) / radiusX;
        double uy = (y1p - cyp) / radiusY;
        double vx = (-x1p - cxp) / radiusX;
        double vy = (-y1p - cyp) / radiusY;
        double startAngle = Math.atan2(uy, ux);
        double sweep = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
        if (!sweepFlag && sweep > 0) {
            sweep -= 2 * Math.PI;
        } else if (sweepFlag && sweep < 0) {
            sweep += 2 * Math.PI;
        }
        int segments = Math.max(1, (int) Math.ceil(Math.abs(sweep) / (Math.PI / 2) - 1e-7));
        double step = sweep / segments;
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        double a = startAngle;
        for (int i = 0; i < segments; i++) {
            double b = a + step;
            double[] p = {
                    Math.cos(a) - k * Math.sin(a), Math.sin(a) + k * Math.cos(a),
                    Math.cos(b) + k * Math.sin(b), Math.sin(b) - k * Math.cos(b),
                    Math.cos(b), Math.sin(b)};
            float[] out = new float[6];
            for (int j = 0; j < 6; j += 2) {
                double px = p[j] * radiusX;
                double py = p[j + 1] * radiusY;
                out[j] = (float) (cos * px - sin * py + cx);
                out[j + 1] = (float) (sin * px + cos * py + cy);
            }
            if (i == segments - 1) {
                out[4] = x;
                out[5] = y;
            }
            sink.cubicTo(out[0], out[1], out[2], out[3], out[4], out[5]);
            a = b;
        }
    }
}
