package unnamed

import android.app.Activity

/**
 * Suspends until the loader for this activity's context finishes the request.
 */
suspend fun configWallpaperResult(activity: Activity, request: ImageRequest) =
    ImageLoaderHolder[activity].execute(request)
