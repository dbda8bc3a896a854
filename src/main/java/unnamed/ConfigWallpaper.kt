/*
 * Dialog configuration that hands all of its constructor arguments unchanged to DialogConfig. Its
 * companion opens a text dialog for the wallpaper URL, prefilled with the current setting. Once
 * the user enters text, a FileScanner and the text go to a BackgroundTask on Clock.runAsync, and
 * the dialog itself stores nothing.
 */
package unnamed

import android.app.Activity
import studio.daldefen.ottnavigator.App
import studio.daldefen.ottnavigator.R

class ConfigWallpaper(
    dialog: Function1<*, *>?,
    cancelAction: Function1<*, *>?,
    applyAction: Function1<*, *>?,
    okAction: Function1<*, *>?,
    button5: SettingsOptionsFactory?,
    button6: Settings2<*>?,
    button7: CacheKeyInfo?,
    button8: Function1<*, *>?,
    button9: Function1<*, *>?,
    button10: Function1<*, *>?,
    button11: Function1<*, *>?,
    button12: List<*>?,
    button13: Function1<*, *>?,
    button14: Function1<*, *>?,
    button15: Function1<*, *>?,
    flags: Int
) : DialogConfig(dialog, cancelAction, applyAction, okAction, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, flags) {

    companion object {
        @JvmStatic
        fun showWallpaperDialog(activity: Activity) {
            val dlg = TextInputDialog(
                "${App.appContext.getString(R.string.wallpaper)} (${App.appContext.getString(R.string.provider_field_url)})",
                false, null, null, 14
            )
            // Prefills the field with the saved wallpaper URL so the user edits the current value.
            TextInputDialog.setDefaultText(dlg, SettingsDefaults2.wallpaperUrl.get(), 2)
            dlg.show3(activity, null) { resultText ->
                val scanner = FileScanner(activity)
                // The entered text goes to the background check task; the setting is not saved at
                // this point.
                Clock.runAsync(BackgroundTask(activity, resultText, scanner))
                // The input callback must return Unit.
                Unit
            }
        }
    }
}
