package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * A class for creating Typeface instances for specific style attributes.
 */
public final class TextStyle {

    /**
     * Negative codes are passed to the font callback as failure reasons.
     */
    private static final int CONTEXT_RESTRICTED = -4;

    private static final int RESOURCE_LOAD_ERROR = -3;

    public final float letterSpacing;
    public String fontVariationSettings;

    /**
     * Text color.
     */
    public final ColorStateList textColor;

    public final float textSize;

    /**
     * Style (normal, bold, italic).
     * <p>
     * {@see android.graphics.Typeface}
     */
    public final int textStyle;

    public Typeface typeface;
    public final ColorStateList shadowColor;

    public final int fontFamilyType;

    /**
     * The shadow layer X offset.
     */
    public final float shadowDx;

    /**
     * Specifies if this style has a letterSpacing attribute defined in its styling.
     */
    public final boolean hasLetterSpacing;
    /**
     * Guards the one-time font-family XML lookup.
     */
    public boolean fontRequested;
    public final float shadowDy;
    /**
     * Once true, no further font loading is attempted.
     */
    public boolean typefaceLoaded;

    /**
     * The id of the font.
     */
    public final int fontResId;

    public final float shadowRadius;
    public final String fontFamilyName;

    /**
     * Create a TextStyle from a text appearance resource.
     *
     * @param context        the context to obtain resources from
     * @param textAppearance the text appearance resource id
     */
    public TextStyle(Context context, int textAppearance) {
        typefaceLoaded = false;
        fontRequested = false;

        // The attribute indexes below are positions in R.styleable.TextAppearance, not resource ids; changing that
        // array shifts them all.
        TypedArray a = context.obtainStyledAttributes(
                textAppearance, R.styleable.TextAppearance);

        textSize = a.getDimension(0, 0);
        this.textColor = MaterialResources.getColorStateList(
                context,
                a,
                3);
        MaterialResources.getColorStateList(
                context,
                a,
                4);
        MaterialResources.getColorStateList(
                context,
                a,
                5);
        textStyle = a.getInt(2, Typeface.NORMAL);
        fontFamilyType = a.getInt(1, 1);
        int fontFamilyIndex;
        // The app fontFamily takes precedence over 10 when present. The font resource id and the family name
        // both come from the chosen index.
        if (a.hasValue(R.styleable.TextAppearance_fontFamily)) {
            fontFamilyIndex = R.styleable.TextAppearance_fontFamily;
        } else {
            fontFamilyIndex = 10;
        }
        fontResId = a.getResourceId(fontFamilyIndex, 0);
        fontFamilyName = a.getString(fontFamilyIndex);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(
                context,
                a,
                6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);

        // Every value is copied into a field before recycling; the array must not be read
        // afterwards.
        a.recycle();

        TypedArray b = context.obtainStyledAttributes(textAppearance, TextAppearanceAttributes.MATERIAL_TEXT_APPEARANCE);

        hasLetterSpacing = b.hasValue(0);
        letterSpacing = b.getFloat(0, 0);
        // Font variation settings are read only from API 26, so below that the field stays null.
        // Index 3 takes precedence over 1.
        if (Build.VERSION.SDK_INT >= 26) {
            int fontVariationSettingsIndex = 3;
            if (!b.hasValue(fontVariationSettingsIndex)) {
                fontVariationSettingsIndex = 1;
            }
            fontVariationSettings = b.getString(fontVariationSettingsIndex);
        }

        b.recycle();
    }

    /**
     * Creates the typeface from the font family name, or else from the generic family type,
     * in the requested style.
     */
    public final void createTypeface() {
        // An existing typeface is kept. A named family is tried before the generic family type.
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            // Type 1 is also the attribute default; unknown types fall back to Typeface.DEFAULT.
            switch(fontFamilyType) {
                case 1: {
                    typeface = Typeface.SANS_SERIF;
                    break;
                }
                case 2: {
                    typeface = Typeface.SERIF;
                    break;
                }
                case 3: {
                    typeface = Typeface.MONOSPACE;
                    break;
                }
                default: {
                    typeface = Typeface.DEFAULT;
                    break;
                }
            }

            // The requested style is applied on top of the generic family.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Updates the paint to draw with the provided style attributes including typeface,
     * color and shadow.
     *
     * @param context The Context that will be used.
     * @param paint   The Paint that will be modified.
     * @param tf      Informed when the typeface has been loaded.
     */
    public final void applyToPaint(Context context, TextPaint paint,
            TextAppearanceFontCallback tf) {

        loadFontAsync(context, paint, tf);

        // -16777216 is opaque black, used when no text color was set.
        paint.setColor(
                textColor != null
                        ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor())
                        : -16777216);

        // Falls back to fully transparent, so no shadow is visible when no shadow color was set.
        int shadowColorValue =
                shadowColor != null
                        ? shadowColor.getColorForState(
                                paint.drawableState, shadowColor.getDefaultColor())
                        : 0x00000000;

        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    /**
     * Applies the typeface to the paint right away, then loads the font resource and reports
     * the result to the callback.
     *
     * @param context  The Context that will be used.
     * @param paint    The Paint that will be modified.
     * @param callback Informed when the typeface has been loaded or has failed.
     */
    public final void loadFontAsync(
            Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // A font already resolved synchronously is applied, and the callback is not invoked.
        if (tryLoadFont(context) && typefaceLoaded && this.typeface != null) {
            applyFont(context, paint, this.typeface);
            return;
        }
        // A fallback typeface is applied before the asynchronous load, so text draws in the
        // meantime.
        createTypeface();
        applyFont(context, paint, this.typeface);
        final FontCallbackWrapper callbackWrapper = new FontCallbackWrapper(this, context, paint, callback);

        // This second attempt only retries the resource lookup, because the font-family XML is
        // parsed at most once per instance.
        if (!tryLoadFont(context)) {
            createTypeface();
        }

        // Without a font resource there is nothing to wait for, so the fallback counts as loaded.
        if (fontResId == 0) {
            typefaceLoaded = true;
        }

        if (typefaceLoaded) {
            callbackWrapper.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new FontLoadCallback(this, callbackWrapper);
            // Restricted contexts skip loading and report CONTEXT_RESTRICTED to the callback right
            // away.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(CONTEXT_RESTRICTED, null);
                return;
            }
            ResourcesCompat.getFont(context, fontResId, fontCallback, null);
        } catch (Resources.NotFoundException e) {
            // Failures mark the typeface as loaded, so later calls apply the fallback without
            // retrying. A missing resource reports 1; any other error reports RESOURCE_LOAD_ERROR.
            typefaceLoaded = true;
            callbackWrapper.onFontRetrievalFailed(1);
        } catch (Exception e) {
            typefaceLoaded = true;
            callbackWrapper.onFontRetrievalFailed(RESOURCE_LOAD_ERROR);
        }
    }

    /**
     * Tries to load the typeface synchronously from the font resource, falling back to the
     * system font family named in the font XML.
     *
     * @param context The Context that will be used.
     * @return True if a typeface has been loaded.
     */
    public final boolean tryLoadFont(Context context) {
        // Once loaded, the cached typeface is reused without touching resources.
        if (typefaceLoaded) {
            return true;
        }
        if (fontResId != 0) {
            Typeface typeface = context.isRestricted()
                    ? null
                    : ResourcesCompat.getCachedFont(context, fontResId);
            if (typeface != null) {
                typefaceLoaded = true;
                this.typeface = typeface;
                return true;
            }
            Typeface typefaceFromFontFamilySync = null;
            // The XML fallback runs only once per instance, whether or not it finds a family.
            if (!fontRequested) {
                fontRequested = true;
                String r1 = null;
                final Resources resources = context.getResources();
                // Only resources of type font are parsed as XML.
                if (fontResId != 0 && resources.getResourceTypeName(fontResId).equals("font")) {
                    try {
                        // Find the system font family name declared in the font XML.
                        XmlPullParser xmlparser = resources.getXml(fontResId);

                        // Stops at the first font-family tag and takes its attribute at index 7 of
                        // androidx.core.R.styleable.FontFamily as the family.
                        while (xmlparser.getEventType() != XmlPullParser.END_DOCUMENT) {
                            if (xmlparser.getEventType() == XmlPullParser.START_TAG
                                    && xmlparser.getName().equals("font-family")) {

                                TypedArray a = resources.obtainAttributes(
                                        Xml.asAttributeSet(xmlparser), androidx.core.R.styleable.FontFamily);
                                String familyName = a.getString(7);
                                a.recycle();
                                r1 = familyName;
                                break;
                            }
                            xmlparser.next();
                        }
                    } catch (Throwable e) {
                        // Ignore the parse error.
                    }
                }

                Typeface baseTypeface = r1 != null ? Typeface.create(r1, Typeface.NORMAL) : null;

                // A name that resolves only to Typeface.DEFAULT counts as not found.
                if (baseTypeface != Typeface.DEFAULT && baseTypeface != null) {
                    typefaceFromFontFamilySync = Typeface.create(baseTypeface, textStyle);
                }
            }
            if (typefaceFromFontFamilySync != null) {
                typefaceLoaded = true;
                this.typeface = typefaceFromFontFamilySync;
                return true;
            }
        }
        return false;
    }

    public final void applyFont(Context context, TextPaint paint, Typeface typeface) {
        // A non-null result from the font weight adjustment replaces the given typeface.
        final Typeface newTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context, typeface);
        if (newTypeface != null) {
            typeface = newTypeface;
        }
        paint.setTypeface(typeface);

        int typefaceStyle = typeface.getStyle();
        // Styles requested but missing from the typeface are faked
        int bold = ~typefaceStyle & textStyle;
        paint.setFakeBoldText((bold & Typeface.BOLD) != 0);
        // Fake italic uses a -0.25 skew, and 0 clears any earlier skew.
        float baselineSkew = (bold & Typeface.ITALIC) != 0 ? -0.25f : 0;
        paint.setTextSkewX(baselineSkew);
        paint.setTextSize(textSize);

        if (Build.VERSION.SDK_INT >= 26) {
            paint.setFontVariationSettings(fontVariationSettings);
        }
        // Letter spacing is set only when the style defines it, so the paint keeps its own value
        // otherwise.
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
