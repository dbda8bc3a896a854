/*
 * Runs the Coil request on the shared image loader and suspends until a result arrives.
 */
package unnamed

import android.app.Activity
import coil.request.ImageRequest

suspend fun configWallpaperResult(activity: Activity, request: ImageRequest) =
    ImageLoaderHolder.get(activity).execute(request)
