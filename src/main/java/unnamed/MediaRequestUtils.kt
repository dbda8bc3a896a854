@file:JvmMultifileClass
@file:JvmName("MediaRequestUtilsKt")

package unnamed

import okhttp3.OkHttpClient

// The part of MediaRequestUtilsKt that builds without the channel model: the fetcher that
// recordings and the cast server load stream segments with.
val dispatcher = lazy { OkHttpDataFetcher(OkHttpClient()) }
