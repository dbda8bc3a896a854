/*
 * Builds a horizontal row of a tinted icon and an outlined text label, both centred vertically,
 * with the label hidden until setLabel gives it text. setLabel either shows the label whenever the
 * text is non-empty or, with hideWhenBlur, ties its visibility to focus through a
 * FocusLabelListener.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FocusLabelListener;
import unnamed.FontLoader;
import unnamed.IntResult;
import unnamed.UiHelper;

public final class IconWithText extends LinearLayout {
   public final IconView icon;
   public final OutlineTextView label;

   /**
    * The label is hidden first and shown only for non-empty text. With hideWhenBlur it shows now
    * only if the row already has focus, and the listener handles later focus changes.
    */
   public final void setLabel(String text, boolean hideWhenBlur) {
      OutlineTextView label = this.label;
      label.setText(text);
      int hidden = 8;
      label.setVisibility(8);
      if (!hideWhenBlur) {
         label.setVisibility(text.length() != 0 ? 0 : hidden);
         return;
      }
      if (this.isFocused()) {
         label.setVisibility(text.length() != 0 ? 0 : hidden);
      }

      this.setOnFocusChangeListener(new FocusLabelListener(this, text));
   }

   /**
    * Wraps the raw resource id in IntResult before handing it to the IconView.
    */
   public final void setIcon_QDZElBA(int id) {
      IntResult iconId = new IntResult(id);
      this.icon.setIcon_gaSuzFI(iconId);
   }

   public IconWithText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Orientation 0 is horizontal and gravity 16 centres children vertically; the row is at
      // least 50 dp wide.
      this.setOrientation(0);
      this.setGravity(16);
      this.setMinimumWidth(UiHelper.dpToPx(50));
      IconView iconView = new IconView(context);
      iconView.setColorFilter(UiHelper.getCachedColor(R.attr.fg_normal, context), PorterDuff.Mode.SRC_IN);
      // An 8 dp padding on each side of the 48 dp icon box leaves 32 dp for the drawn icon, which
      // SRC_IN tints in the fg_normal colour.
      int padding = UiHelper.dpToPx(8);
      iconView.setPadding(padding, padding, padding, padding);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(UiHelper.dpToPx(48), UiHelper.dpToPx(48));
      iconParams.gravity = 16;
      this.addView(iconView, iconParams);
      this.icon = iconView;
      OutlineTextView labelView = new OutlineTextView(context);
      labelView.setVisibility(8);
      labelView.setTypeface(FontLoader.load(R.font.clear, context));
      labelView.setIncludeFontPadding(false);
      labelView.setPadding(0, 0, UiHelper.dpToPx(8), 0);
      labelView.setTextColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
      labelView.setTextScaleX(0.9F);
      // Unit 0 takes the size in raw pixels.
      labelView.setTextSize(0, UiHelper.getCachedDimension(R.attr.font_normal, context));
      LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
      labelParams.gravity = 16;
      this.addView(labelView, labelParams);
      this.label = labelView;
   }

   public IconWithText(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
   }

   public IconWithText(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public IconWithText(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }
}
