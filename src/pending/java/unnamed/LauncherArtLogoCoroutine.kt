package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the launcher art logo through the shared image loader.
fun launcherArtLogo(context: Context, request: ImageLoadRequest): suspend CoroutineScope.() -> Any? = {
    ImageLoaderHolder.get(context).load(request)
}
