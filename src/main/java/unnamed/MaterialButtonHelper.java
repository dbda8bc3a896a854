/*
 * Builds and updates the background of a MaterialButton: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, a surface-colored layer beneath the main tinted
 * layer, with a white-tinted shape as the ripple mask. createBackground assembles this stack from
 * the fields and installs it, and getOverlayLayer digs back into it by layer position, so
 * updateShapeAppearance and updateColors depend on that exact structure. Fields are to be set
 * before createBackground runs; updatePadding builds the background on its own unless
 * backgroundSet is true.
 */
package unnamed;

import com.google.android.material.color.MaterialColors;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import studio.daldefen.ottnavigator.R;

/**
 * A helper class for MaterialButton to handle button insets and background drawables.
 */
public final class MaterialButtonHelper {

  public final MaterialButton button;

  /**
   * Model every AnimatedObject layer is created from, and the fallback in updateShapeAppearance
   * when shapeAppearance is null.
   */
  public ShapeAppearanceModel shapeAppearanceModel;

  /**
   * Insets applied by the InsetDrawable in createBackground; insetTop and insetBottom also hold
   * the last values given to updatePadding, so the next call shifts padding by the difference.
   */
  public int insetTop;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;

  public int cornerRadius;
  public int strokeWidth;
  public int cornerRadiusValue;
  public PorterDuff.Mode tintMode;
  public ColorStateList tintList;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public RippleDrawable rippleDrawable;
  public AnimatedObject rippleOverlay;
  public ShapeOverlay shapeAppearanceOverlay;
  public ShapeAppearance shapeAppearance;

  /**
   * When true, the lower layer's strokeColor is the theme's colorSurface; otherwise it is color 0.
   */
  public boolean useSurfaceColor = false;
  /**
   * When true, updatePadding, and updateShapeAppearance below API 23, never rebuild the
   * background.
   */
  public boolean backgroundSet = false;
  public boolean focusMode = false;
  public boolean supportsRipple = true;
  public CornerSizeChangeListener listener;

  public boolean checkable;

  public MaterialButtonHelper(final MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Example: with padding top 20, an old insetTop of 4 and a new top of 6, adjustedTop is 22 and
   * insetTop becomes 6.
   */
  public final void updatePadding(int top, int bottom) {
    // Shift the current padding by the change of the top and bottom insets.
    int adjustedTop = button.getPaddingTop() + top - insetTop;
    int adjustedBottom = button.getPaddingBottom() + bottom - insetBottom;
    int startPadding = button.getPaddingStart();
    int endPadding = button.getPaddingEnd();
    // The new insets are stored before createBackground, because its InsetDrawable reads insetTop
    // and insetBottom.
    insetBottom = bottom;
    insetTop = top;
    if (!backgroundSet) {
      createBackground();
    }

    button.setPaddingRelative(startPadding, adjustedTop, endPadding, adjustedBottom);
  }

  /**
   * Each call builds three fresh layers and replaces rippleDrawable and rippleOverlay, so the
   * layers built before are no longer reachable through this helper.
   */
  public final void createBackground() {
    AnimatedObject material = new AnimatedObject(shapeAppearanceModel);
    if (shapeAppearance != null) {
      material.setShapeAppearance(shapeAppearance);
    }
    if (shapeAppearanceOverlay != null) {
      material.setOverlay(shapeAppearanceOverlay);
    }
    if (listener != null) {
      material.bitmapUtils = listener;
    }
    material.setContext(button.getContext());
    material.setTintList(tintList);

    if (tintMode != null) {
      material.setTintMode(tintMode);
    }
    // The width is written straight into the state, so invalidateSelf is called to redraw;
    // onStateChange runs only when the color is a different object reference.
    material.state.strokeWidth = cornerRadiusValue;
    material.invalidateSelf();
    AnimatedObject.State materialState = material.state;
    if (materialState.strokeColor != rippleColor) {
      materialState.strokeColor = rippleColor;
      material.onStateChange(material.getState());
    }

    AnimatedObject secondaryMaterial = new AnimatedObject(shapeAppearanceModel);
    if (shapeAppearance != null) {
      secondaryMaterial.setShapeAppearance(shapeAppearance);
    }
    if (shapeAppearanceOverlay != null) {
      secondaryMaterial.setOverlay(shapeAppearanceOverlay);
    }
    // The lower layer is tinted transparent, so its fill does not show through.
    secondaryMaterial.setTint(Color.TRANSPARENT);
    int surfaceColor = 0;
    if (useSurfaceColor) {
      surfaceColor = MaterialColors.getColor(button, R.attr.colorSurface);
    }
    secondaryMaterial.state.strokeWidth = cornerRadiusValue;
    secondaryMaterial.invalidateSelf();
    ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
    AnimatedObject.State secondaryState = secondaryMaterial.state;
    if (secondaryState.strokeColor != surfaceColors) {
      secondaryState.strokeColor = surfaceColors;
      secondaryMaterial.onStateChange(secondaryMaterial.getState());
    }

    rippleOverlay = new AnimatedObject(shapeAppearanceModel);
    if (shapeAppearance != null) {
      rippleOverlay.setShapeAppearance(shapeAppearance);
    }
    if (shapeAppearanceOverlay != null) {
      rippleOverlay.setOverlay(shapeAppearanceOverlay);
    }
    rippleOverlay.setTint(Color.WHITE);
    ColorStateList rippleColors = ColorStateUtils.toStateList(strokeColor);
    // Layer order matters: index 0 is the lower surface layer and index 1 the main layer, and
    // getOverlayLayer relies on these positions.
    Drawable material2 = new LayerDrawable(new Drawable[] {secondaryMaterial, material});
    material2 = new InsetDrawable(material2, insetLeft, insetTop, insetRight, insetBottom);
    // rippleOverlay is the mask, limiting the ripple to its shape; the inset content becomes layer
    // 0 of the ripple.
    rippleDrawable = new RippleDrawable(rippleColors, material2, rippleOverlay);
    com.google.android.material.button.MaterialButtonBridge.setInternalBackground(button, rippleDrawable);

    // After installation the main layer gets strokeWidth and the button's current drawable state,
    // so it draws for the state the button is already in.
    AnimatedObject overlay = getOverlayLayer(false);
    if (overlay != null) {
      overlay.setStrokeWidth(strokeWidth);
      overlay.setState(button.getDrawableState());
    }
  }

  /**
   * Returns null until createBackground has run. false gives the main layer at inner index 1, true
   * the lower surface layer at index 0. The casts assume the stack createBackground builds.
   */
  public final AnimatedObject getOverlayLayer(boolean forOverlay) {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      Drawable layers = rippleDrawable.getDrawable(0);
      InsetDrawable inset = (InsetDrawable) layers;
      LayerDrawable inner = (LayerDrawable) (inset.getDrawable());
      Drawable drawable = inner.getDrawable(!forOverlay ? 1 : 0);
      return (AnimatedObject) (drawable);
    }
    return null;
  }

  public final void updateShapeAppearance() {
    // Below API 23 without backgroundSet the whole background is rebuilt; otherwise the existing
    // layers are updated in place.
    if (Build.VERSION.SDK_INT < 23 && !backgroundSet) {
      // Rebuild the background and keep the current padding.
      int paddingStart = button.getPaddingStart();
      int paddingTop = button.getPaddingTop();
      int paddingEnd = button.getPaddingEnd();
      int paddingBottom = button.getPaddingBottom();
      createBackground();
      button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      AnimatedObject background = getOverlayLayer(false);
      if (background != null) {
        if (shapeAppearance != null) {
          background.setShapeAppearance(shapeAppearance);
        } else {
          background.setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (shapeAppearanceOverlay != null) {
          background.setOverlay(shapeAppearanceOverlay);
        }
      }
      AnimatedObject overlay = getOverlayLayer(true);
      if (overlay != null) {
        if (shapeAppearance != null) {
          overlay.setShapeAppearance(shapeAppearance);
        } else {
          overlay.setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (shapeAppearanceOverlay != null) {
          overlay.setOverlay(shapeAppearanceOverlay);
        }
      }

      ShapeableDrawable rippleDrawable;
      // A ripple from createBackground has two layers, content and mask, so this picks the mask at
      // index 1.
      if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
        // Use the third layer if present, else the second one.
        rippleDrawable = this.rippleDrawable.getNumberOfLayers() > 2
            ? (ShapeableDrawable) this.rippleDrawable.getDrawable(2)
            : (ShapeableDrawable) this.rippleDrawable.getDrawable(1);
      } else {
        rippleDrawable = null;
      }

      if (rippleDrawable != null) {
        rippleDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        if (rippleDrawable instanceof AnimatedObject) {
          AnimatedObject shapeDrawable = (AnimatedObject) rippleDrawable;
          if (shapeAppearance != null) {
            shapeDrawable.setShapeAppearance(shapeAppearance);
          }
          if (shapeAppearanceOverlay != null) {
            shapeDrawable.setOverlay(shapeAppearanceOverlay);
          }
        }
      }
    }
  }

  /**
   * Pushes cornerRadiusValue and the stroke colors onto the existing layers without rebuilding;
   * the surface layer is only updated when the main layer exists, and nothing happens before
   * createBackground.
   */
  public final void updateColors() {
    AnimatedObject background = getOverlayLayer(false);
    AnimatedObject overlay = getOverlayLayer(true);
    if (background != null) {
      background.state.strokeWidth = cornerRadiusValue;
      background.invalidateSelf();
      AnimatedObject.State backgroundState = background.state;
      if (backgroundState.strokeColor != rippleColor) {
        backgroundState.strokeColor = rippleColor;
        background.onStateChange(background.getState());
      }
      if (overlay != null) {
        int surfaceColor = 0;
        if (useSurfaceColor) {
          surfaceColor = MaterialColors.getColor(button, R.attr.colorSurface);
        }
        overlay.state.strokeWidth = cornerRadiusValue;
        overlay.invalidateSelf();
        ColorStateList surfaceColors = ColorStateList.valueOf(surfaceColor);
        AnimatedObject.State overlayState = overlay.state;
        if (overlayState.strokeColor != surfaceColors) {
          overlayState.strokeColor = surfaceColors;
          overlay.onStateChange(overlay.getState());
        }
      }
    }
  }
}
