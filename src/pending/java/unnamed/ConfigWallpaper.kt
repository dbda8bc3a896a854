package unnamed

import studio.daldefen.ottnavigator.App

import android.app.Activity
import studio.daldefen.ottnavigator.App
import studio.daldefen.ottnavigator.R

/**
 * Passes every argument unchanged to DialogConfig.
 */
class ConfigWallpaper(
    dialog: Function1<*, *>?,
    cancelAction: Function1<*, *>?,
    applyAction: Function1<*, *>?,
    okAction: Function1<*, *>?,
    button5: SettingsOptionsFactory?,
    button6: AppSettings?,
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
                "${App.appContext.getString(R.string.wallpaper)} (${App.appContext.getString(R.string.provider_field_url)})"
            )
            // Pre-fills the field with the wallpaper URL currently stored.
            dlg.defaultText(SettingsDefaults2.wallpaperUrl.get())
            dlg.show3(activity, null) { _, dialogActivity, resultText ->
                val scanner = FileScanner(resultText)
                // The entered text goes to the background scan task; the setting is not saved at
                // this point.
                scanner.taskSupplier = { Thread(splitIterator(scanner, dialogActivity, resultText)) }
                scanner.startAsync(activity, null as TaskSpec?)
            }
        }
    }
}
