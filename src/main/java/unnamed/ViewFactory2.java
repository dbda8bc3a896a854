/*
 * Builds small values on demand for two callers, chosen by kind. Kind 0 creates the round icon
 * button used by the voice input dialog. Any other kind returns a short, trimmed setting taken
 * from the account's extras.
 */
package unnamed;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ViewFactory2 implements Function0 {
    public final int kind;
    public final Object target;

    public ViewFactory2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object self = this.target;
        switch (kind) {
            case 0:
                VoiceInputDialog self2 = (VoiceInputDialog) self;
                int size;
                Activity activity = self2.activity;
                ImageView imageView = new ImageView(activity);
                UiHelper.instance.getClass();
                size = UiHelper.dpToPx(96);
                // The view is 96 dp square, so with 24 dp padding on each side the 48 dp icon
                // fills exactly the inner 96 - 2 * 24 = 48 dp.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));

                MaterialDrawableBuilder builder = MaterialDrawableBuilder.with(activity);
                builder.setIcon(875);
                // -1 is opaque white in ARGB; the oval behind the icon is white at alpha 0x44,
                // about 27% opaque.
                builder.setColor(-1);
                builder.setSizeDp(48);
                imageView.setImageDrawable(builder.build());

                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GradientDrawable innerContent = new GradientDrawable();
                innerContent.setShape(GradientDrawable.OVAL);
                innerContent.setColor(0x44FFFFFF);
                imageView.setBackground(innerContent);
                size = UiHelper.dpToPx(24);
                imageView.setPadding(size, size, size, size);

                return imageView;
            default:
                OptionsCallback menu = (OptionsCallback) self;
                Account2 provider = menu.account;
                MapCache<String, String> extras = (provider == null ? null : provider).extras;
                String lang = extras.get("");
                // A blank value becomes null, and the result is passed with 5 to
                // StringUtils2.truncate.
                lang = StringUtils2.trimToNull(lang);
                return StringUtils2.truncate(5, lang);
        }
    }
}
