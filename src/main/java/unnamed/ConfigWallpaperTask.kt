/*
 * Runnable that settles a wallpaper URL check. It first finishes the FileScanner. On an
 * ErrorResult it shows an error and reopens the URL dialog; on any other result it saves the URL
 * and refreshes the main screen.
 */
package unnamed

import android.app.Activity
import coil.request.ErrorResult
import coil.request.ImageResult
import studio.daldefen.ottnavigator.App
import studio.daldefen.ottnavigator.MainActivity
import studio.daldefen.ottnavigator.R

class ConfigWallpaperTask(
    private val fileRequest: FileScanner,
    private val cancelAction: ImageResult,
    private val applyAction: Activity,
    private val okAction: String
) : Runnable {

    override fun run() {
        try {
            // Finished first, before either outcome is handled.
            fileRequest.finish()

            // cancelAction holds the image result, applyAction the activity and okAction the
            // entered URL.
            if (cancelAction is ErrorResult) {
                val context = App.appContext

                UiHelper.showMessage(
                    applyAction,
                    context.getString(R.string.error_occurred),
                    null
                )

                // Reopens the prompt so the user can enter another URL.
                ConfigWallpaper.showWallpaperDialog(applyAction)
            } else {
                // The setting is only saved here, after the load did not fail.
                SettingsDefaults2.wallpaperUrl.set(okAction)
                val main = applyAction as? MainActivity

                main?.refreshIfVisible()
            }
        } catch (e: Exception) {
            // Exceptions are logged, not rethrown.
            Clock.log(e, null)
        }
    }
}
