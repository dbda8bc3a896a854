/*
 * Builds a ColorStateList from an XML selector resource. createFromXml moves to the first start
 * tag, and parseSelector walks the selector's direct item children. For each item it resolves the
 * color, either directly or as the default color of a referenced nested list, applies an optional
 * alpha multiplier and an optional L* tone, and records a state spec from the item's other
 * attributes. Colors and specs are gathered in parallel growable arrays and trimmed to size at the
 * end. A thread-local TypedValue is reused for the resource lookups.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.R;

public final class ColorStateListParser {

    /**
     * Each thread keeps one TypedValue that is reused across items and nested lists, so getValue
     * does not allocate every time, and threads never share a buffer.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Skips ahead to the first START_TAG (2). Reaching END_DOCUMENT (1) first means the resource
     * has no root element, and that throws.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        int type;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, parser, attrs, theme);
    }

    public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        float alphaMod;
        int lStarColor;
        float lStar;
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items must be direct children of the selector. The loop ends at END_DOCUMENT or at an
        // END_TAG shallower than innerDepth, which is the selector's own close, and deeper
        // elements are ignored.
        int innerDepth = parser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow below only when more arrive.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[stateSpecs.length];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == 1) {
                break;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && type == 3) {
                break;
            }
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = androidx.core.R.styleable.ColorStateListItem;
                TypedArray typedArray = theme == null ? resources.obtainAttributes(attrs, itemAttrs) : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                // When the color at index 0 refers to a resource, its type decides whether to read
                // a plain color or parse a nested list. If the nested parse fails, the item falls
                // back to the typed array's color.
                if (resourceId != -1) {
                    TypedValue typedValue = typedValueCache.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        typedValueCache.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    // types 28..31 are plain color ints; anything else is read as a nested color state list
                    if (typedValue.type < 28 || typedValue.type > 31) {
                        try (XmlResourceParser nestedParser = resources.getXml(resourceId)) {
                            color = createFromXml(resources, nestedParser, theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = typedArray.getColor(0, -65281);
                        }
                    } else {
                        color = typedArray.getColor(0, -65281);
                    }
                } else {
                    color = typedArray.getColor(0, -65281);
                }
                // The alpha multiplier is read from index 1, else index 3, and defaults to 1.0,
                // meaning no change. The L* is read from index 2 on API 31 and later, else from
                // index 4, and defaults to -1, meaning none.
                if (typedArray.hasValue(1)) {
                    alphaMod = typedArray.getFloat(1, 1.0f);
                } else {
                    alphaMod = typedArray.hasValue(3) ? typedArray.getFloat(3, 1.0f) : 1.0f;
                }
                if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                    lStar = typedArray.getFloat(2, -1.0f);
                } else {
                    lStar = typedArray.getFloat(4, -1.0f);
                }
                // The typed array is recycled once every value has been read; after this it must
                // not be used.
                typedArray.recycle();
                boolean hasLStar = false;
                // Every attribute except the four excluded ids goes into the state spec. An
                // attribute set to false is stored as its negated id, so StateSet treats it as a
                // state that must be absent. The spec is then trimmed to the entries written.
                int[] stateSpec = new int[attrs.getAttributeCount()];
                int specSize = 0;
                for (int index = 0; index < stateSpec.length; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextSize = specSize + 1;
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[specSize] = attributeNameResource;
                        specSize = nextSize;
                    }
                }
                int[] trimmedSpec = StateSet.trimStateSet(stateSpec, specSize);
                // Only L* values from 0 to 100 count, so the default of -1 leaves the color's tone
                // alone.
                if (lStar >= 0.0f && lStar <= 100.0f) {
                    hasLStar = true;
                }
                if (alphaMod != 1.0f || hasLStar) {
                    // The new alpha is rounded and clamped. Alpha 255 with a multiplier of 0.5
                    // gives 127.5 + 0.5 = 128.
                    int alpha = androidx.core.math.MathUtils.clamp((int) ((Color.alpha(color) * alphaMod) + 0.5f), 0, 255);
                    if (hasLStar) {
                        Cam cam = Cam.fromInt(color);
                        float hue = cam.hue;
                        float highChroma = cam.chroma;
                        ViewingEnvironment conditions = ViewingEnvironment.DEFAULT;
                        solve:
                        if (highChroma < 1.0d || Math.round(lStar) <= 0.0d || Math.round(lStar) >= 100.0d) {
                            lStarColor = CamMath.argbFromLstar(lStar);
                        } else {
                            if (hue < 0.0f) {
                                hue = 0.0f;
                            } else if (hue > 360.0f) {
                                hue = 360.0f;
                            }
                            float lowChroma = 0.0f;
                            Cam bestCam = null;
                            boolean firstPass = true;
                            float chroma = highChroma;
                            // binary search on chroma, with an inner binary search on J for the requested L*
                            while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                float bestDelta = 1000.0f;
                                float bestError = 1000.0f;
                                float low = 0.0f;
                                float high = 100.0f;
                                Cam found = null;
                                // Inner binary search on J from 0 to 100. Each midpoint is
                                // rendered, and its L* is computed from relative luminance y:
                                // 903.2963·y at or below 0.008856452, else 116·cbrt(y) − 16, so y
                                // = 0.18 gives about 49.5. The bound moves toward the target L*.
                                while (Math.abs(low - high) > 0.01f) {
                                    float mid = ((high - low) / 2.0f) + low;
                                    int argb = Cam.fromJch(mid, chroma, hue).viewed(ViewingEnvironment.DEFAULT);
                                    float red = CamMath.linearized(Color.red(argb));
                                    float green = CamMath.linearized(Color.green(argb));
                                    float blue = CamMath.linearized(Color.blue(argb));
                                    float[] yRow = CamMath.SRGB_TO_XYZ[1];
                                    float y = ((blue * yRow[2]) + ((green * yRow[1]) + (red * yRow[0]))) / 100.0f;
                                    float lStarOfArgb = y <= 0.008856452f ? 903.2963f * y : (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                    float delta = Math.abs(lStar - lStarOfArgb);
                                    // A candidate is accepted only when its L* is within 0.2 of
                                    // the target and its color distance from the requested hue, at
                                    // the same J and chroma, is at most 1.
                                    if (delta < 0.2f) {
                                        Cam candidate = Cam.fromInt(argb);
                                        Cam reference = Cam.fromJch(candidate.j, candidate.chroma, hue);
                                        float dJ = candidate.jStar - reference.jStar;
                                        float dA = candidate.aStar - reference.aStar;
                                        float dB = candidate.bStar - reference.bStar;
                                        float error = (float) (Math.pow(Math.sqrt((dB * dB) + ((dA * dA) + (dJ * dJ))), 0.63d) * 1.41d);
                                        if (error <= 1.0f) {
                                            found = candidate;
                                            bestError = error;
                                            bestDelta = delta;
                                        }
                                    }
                                    if (bestDelta == 0.0f && bestError == 0.0f) {
                                        break;
                                    }
                                    if (lStarOfArgb < lStar) {
                                        low = mid;
                                    } else {
                                        high = mid;
                                    }
                                }
                                if (firstPass) {
                                    if (found != null) {
                                        lStarColor = found.viewed(conditions);
                                        break solve;
                                    } else {
                                        chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                        firstPass = false;
                                    }
                                } else if (found == null) {
                                    highChroma = chroma;
                                } else {
                                    bestCam = found;
                                    lowChroma = chroma;
                                }
                                chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                            }
                            // If no chroma gave a match, the result falls back to the grey for the
                            // requested L*.
                            lStarColor = bestCam == null ? CamMath.argbFromLstar(lStar) : bestCam.viewed(conditions);
                        }
                        color = lStarColor;
                    }
                    // Only the alpha byte is replaced; the RGB of the base or toned color is kept.
                    color = (color & 0xffffff) | (alpha << 24);
                }
                int newSize = listSize + 1;
                if (newSize > colors.length) {
                    // Growth gives 8 slots when four or fewer items exist, else doubles. With the
                    // initial 20, the 21st item grows both arrays to 40.
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colors, 0, grownColors, 0, listSize);
                    colors = grownColors;
                }
                colors[listSize] = color;
                if (newSize > stateSpecs.length) {
                    int[][] grownSpecs = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, listSize);
                    stateSpecs = grownSpecs;
                }
                stateSpecs[listSize] = trimmedSpec;
                listSize = newSize;
            }
        }
        // The arrays are cut to the exact item count, so a selector with no items gives an empty
        // ColorStateList.
        int[] resultColors = new int[listSize];
        int[][] resultSpecs = new int[listSize][];
        System.arraycopy(colors, 0, resultColors, 0, listSize);
        System.arraycopy(stateSpecs, 0, resultSpecs, 0, listSize);
        return new ColorStateList(resultSpecs, resultColors);
    }
}
