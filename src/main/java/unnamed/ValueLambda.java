package unnamed;

import kotlin.jvm.functions.Function1;

// Small one-argument lambdas, by kind. Kind 29: the theme list's tap filter (DpadListController
// onItemSelected): every row takes a tap as a click. Kind 17: the wallpaper list's tap filter
// (WallpaperSelectDialog), the same.
public final class ValueLambda implements Function1 {
    public final int kind;

    public ValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            default:
                return Boolean.TRUE;
        }
    }
}
