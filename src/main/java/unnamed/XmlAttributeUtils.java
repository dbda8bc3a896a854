package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

public final class XmlAttributeUtils {

	// Checks whether the android-namespace attribute is present on the current element.
	public static boolean hasAttribute(XmlPullParser parser, String name) {
		return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
	}

	public static ComplexColor loadComplexColor(TypedArray typedArray, XmlPullParser parser,
												@Nullable Resources.Theme theme, String name, int index) {
		if (hasAttribute(parser, name)) {
			// First attempt to resolve the attribute to a value. If we can resolve it to a
			// color, return the color early.
			final TypedValue value = new TypedValue();
			typedArray.getValue(index, value);
			if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
					&& value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
				return new ComplexColor(null, null, value.data);
			}

			// Otherwise, we should fall back to a resource for the color.
			final Resources resources = typedArray.getResources();
			final int resourceId = typedArray.getResourceId(index, 0);
			// Try to load the color.
			ComplexColor colorStateList = null;
			try {
				colorStateList = ComplexColor.inflate(resources, resourceId, theme);
			} catch (Exception e) {
				Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
			}
			if (colorStateList != null) {
				return colorStateList;
			}
		}
		return new ComplexColor(null, null, Color.TRANSPARENT);
	}

	@Nullable
	public static String getStringAttribute(TypedArray typedArray, XmlPullParser parser, String name, int index) {
		if (!hasAttribute(parser, name)) {
			return null;
		}
		return typedArray.getString(index);
	}

	// Obtains styled attributes from the theme, if available, or unstyled resources if the theme is
	// null.
	public static TypedArray obtainAttributes(
			Resources res, @Nullable Resources.Theme theme, AttributeSet set, int[] attrs) {
		return theme == null
				? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
	}

	public static int resolveAttributeId(Context context, int attrResId, int fallbackId) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(attrResId, typedValue, true);
		int resId = typedValue.resourceId;
		return resId != 0 ? attrResId : fallbackId;
	}
}
