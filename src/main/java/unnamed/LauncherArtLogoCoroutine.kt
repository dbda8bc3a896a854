package unnamed

import android.content.Context
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the launcher art logo through the shared image loader.
fun launcherArtLogo(context: Context, request: ImageRequest): suspend CoroutineScope.() -> Any? = {
    ImageLoaderHolder.get(context).execute(request)
}
