/*
 * Sets up the application process: it applies the saved language before the base context is
 * attached, creates the database, EPG manager and subscription manager in onCreate, and leaves the
 * rest of start-up until an activity resumes. On the first resume, ActivityResumeHandler passes
 * NetworkWaitAction, AsyncInitTask and PostLoginTask to TaskScheduler.runInitSequence. Later
 * resumes can restart the scheduler from a snapshot. The companion's app field holds the instance,
 * so the static getters work for code that runs after construction. Runnables registered through
 * addListener run when the system reports severe memory pressure.
 */
package studio.daldefen.ottnavigator

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import b1.f.a.g
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Security
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import lib.shared.app.AppInitializer
import lib.shared.app.BuildConfig
import lib.shared.app.InitFollowUpTask
import lib.shared.app.config.Settings
import lib.shared.app.config.features.FeatureToggle
import lib.shared.app.data.AppDatabase
import lib.shared.app.net.FailureHandler
import lib.shared.app.net.HexFormatter
import lib.shared.app.net.HttpClient
import lib.shared.app.net.PremiumRequest
import lib.shared.app.net.ResponseHandler
import lib.shared.app.premium.PremiumCallback
import lib.shared.app.premium.SubscriptionManager
import lib.shared.app.services.AnalyticsTracker
import lib.shared.app.services.ChromecastHolder
import lib.shared.app.services.ChromecastInitTask
import lib.shared.app.services.ProviderRegistry
import lib.shared.app.tasks.ResumeTask
import lib.shared.app.tasks.TaskScheduler
import lib.shared.app.util.CompatUtils
import lib.shared.app.util.IdHasher
import lib.shared.app.util.LocaleHelper
import lib.shared.app.util.Platform
import lib.shared.app.util.SecurityChecker
import lib.shared.app.util.TrustAllManager
import lib.shared.common.ActivityLifecycleWatcher
import lib.shared.common.ErrorLogger
import lib.shared.common.ListenerHost
import lib.shared.tv.epg.EpgManager
import unnamed.DeferredJob
import unnamed.NativeLib
import unnamed.PostLoginJob
import z0.t.a

class MainApplication : Application(), ListenerHost {

    /**
     * Assigned only in onCreate, so calling getDatabase before then throws
     * UninitializedPropertyAccessException; the same holds for epg.
     */
    private lateinit var db: AppDatabase
    /**
     * Nullable, so isPremium reports false until onCreate creates it, whereas
     * getSubscriptionManagerInstance asserts it is non-null.
     */
    private var subscriptionManager: SubscriptionManager? = null
    private lateinit var epg: EpgManager

    init {
        // Set in the constructor, which runs before attachBaseContext and onCreate, so getInstance
        // already returns this object while the base context is being attached.
        app = this
    }

    override fun addListener(listener: Runnable) {
        trimListeners.add(listener)
    }

    /**
     * A copy-on-write list lets onTrimMemory iterate while other threads add listeners, without a
     * ConcurrentModificationException.
     */
    private val trimListeners: CopyOnWriteArrayList<Runnable> by lazy { CopyOnWriteArrayList<Runnable>() }

    override fun attachBaseContext(base: Context) {
        val defLocale = LocaleHelper.getDefaultLanguage(base)
        // Falls back to the device default both when the key is absent and when the stored value
        // is null.
        val selLocale = a.a(base).getString(Settings.Language.key, defLocale)
        // The locale has to be applied to the context handed to super, because resources are later
        // resolved from that base context.
        super.attachBaseContext(LocaleHelper.applyLanguage(base, selLocale ?: defLocale, false))
    }

    private var lifecycleWatcher: ActivityLifecycleWatcher? = null
    /**
     * Flips to true once, on the first activity resume, so startDeferredInit runs a single time
     * per process.
     */
    private var initialized = false
    private var resumed = false

    private fun registerScreenOnReceiver() {
        try {
            // When RunAtBoot is off, no receiver is registered and screen-on events are ignored.
            if (!Settings.RunAtBoot.isEnabled())
                return
            // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, not to ones
            // declared in the manifest, which is why it is registered here.
            registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        Intent.ACTION_SCREEN_ON -> try {
                            AnalyticsTracker.track("run_screen_on")
                            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                            // context that is not an activity.
                            startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } catch (ex: Exception) {
                            ErrorLogger.log(ex, null)
                        }
                    }
                }

            }, IntentFilter(Intent.ACTION_SCREEN_ON))
        } catch (ex: Exception) {
            ErrorLogger.log(ex, null)
        }
    }

    fun getDatabase() = db

    fun getEpgManager() = epg

    fun getSubscriptionManager() = subscriptionManager

    fun isPremium() = subscriptionManager?.hasPremium() ?: false

    private fun initAppCenter() {
        g.f(this, getString(R.string.id_appcenter), Analytics::class.java, Crashes::class.java)
        Crashes.L(true)
        // An unset install id falls back to the setting's default value; if both are null, no id
        // is hashed or passed on.
        var distrId = Settings.InstallId.stringValue()
        if (distrId == null)
            distrId = Settings.InstallId.defaultValue()
        if (distrId != null) {
            val id = IdHasher.hash(distrId)
            g.e(id)
        }
    }

    /**
     * Passed to runInitSequence together with NetworkWaitAction and PostLoginTask; it reads
     * subscriptionManager, which onCreate has already set by the time any activity resumes.
     */
    private inner class AsyncInitTask : () -> Unit {
        override fun invoke() {
            g.e(IdHasher.hash(CompatUtils.uniqueId()))
            if (Settings.AllowBadSSL.isEnabled()) {
                try {
                    SSLContext.getInstance("SSL")?.run {
                        init(null, arrayOf(TrustAllManager()), SecureRandom())
                    }
                } catch (ex: Exception) {
                    ErrorLogger.log(ex, null)
                }
            }
            try {
                // Successful DNS lookups are cached for 86400 seconds (one day) and failed lookups
                // for one second, so a lookup that failed is retried almost at once.
                System.setProperty("networkaddress.cache.ttl", "86400")
                Security.setProperty("networkaddress.cache.negative.ttl", "1")
            } catch (ex: Exception) {
                ErrorLogger.log(ex, null)
            }
            TaskScheduler.schedule(10, InitFollowUpTask(this))
            subscriptionManager?.run {
                // dateCheckPassed holds when the offset-adjusted clock is at or after the release
                // time stored under config key "110", and the second reading plus 365 days
                // (31,536,000,000 ms) is also at or after it.
                val now = System.currentTimeMillis() + ErrorLogger.timeOffset
                val later = System.currentTimeMillis() + ErrorLogger.timeOffset
                val release = TaskScheduler.config.getLong("110")
                dateCheckPassed = now >= release && later + (86400000.0 * 365).toLong() >= release

                // Premium status request, identified by a hashed device id
                val callback = PremiumCallback(this)
                val deviceId = IdHasher.hash(CompatUtils.uniqueId())
                // The 32-byte SHA-256 digest of "^" followed by the hashed id is written out byte
                // by byte through HexFormatter and joined with no separator.
                val token = MessageDigest.getInstance("SHA-256").digest("^$deviceId".toByteArray())
                        .joinToString("", transform = HexFormatter)
                val params: Map<String, Any?> = mapOf(
                        "version" to CompatUtils.versionCode().toString(),
                        "token" to token,
                        "flavor" to "pm"
                )
                val premiumRequest = PremiumRequest(deviceId, callback)
                val url = "http://api.service.example:8080/"
                // A scheme is prefixed only when the address lacks "://". The path segment "hello"
                // is added, then version, token and flavor in map insertion order, with null
                // values sent as empty strings.
                val builder = Uri.parse(if (!url.contains("://")) "http://$url" else url).buildUpon()
                builder.appendPath("hello")
                for ((key, value) in params) {
                    builder.appendQueryParameter(key, value?.toString() ?: "")
                }
                // cached = false forces a fresh premium lookup on every start; the reply goes to
                // ResponseHandler wrapping the PremiumRequest.
                HttpClient.request(builder.toString(), cached = false, onSuccess = ResponseHandler(premiumRequest), onError = FailureHandler(null))

                // A PackageManager whose inner field is a dynamic proxy indicates hooking
                var proxied = false
                // Any reflection failure, such as a missing field or denied access, is swallowed
                // and leaves proxied false, so only a positive proxy match restricts the
                // scheduler.
                try {
                    val packageManager = MainApplication.app.packageManager
                    val fieldName = ("1" + "cmp"[1] + Character.toUpperCase("cmp"[2]) + Character.toUpperCase("cmp"[1])).substring(1)
                    val field = packageManager.javaClass.getDeclaredField(fieldName)
                    field.isAccessible = true
                    if (Proxy.isProxyClass(field.get(packageManager).javaClass))
                        proxied = true
                } catch (ex: Exception) {
                }
                if (proxied)
                    TaskScheduler.setRestricted(true)
            }
            val application = this@MainApplication
            // Chromecast starts only if the module is enabled, no holder instance exists yet and
            // the platform allows casting. The task is posted to the main-thread handler rather
            // than run on the current thread.
            if (Settings.ModuleChromecast.isEnabled() && ChromecastHolder.instance == null && !Platform.blocksCast()) {
                ErrorLogger.mainHandler.value.post(ChromecastInitTask(null, null, application))
            }
        }
    }

    /**
     * Logs an app_login event only for the first active provider, and only when analytics is
     * enabled; a login_active_provider property is tracked for every active provider.
     */
    private inner class PostLoginTask : () -> Unit {
        override fun invoke() {
            var loggedFirst = false
            ProviderRegistry.active(true).forEach {
                if (!loggedFirst) {
                    if (AnalyticsTracker.isEnabled())
                        Analytics.y("app_login", Collections.singletonMap("method", it.kind.id))
                    loggedFirst = true
                }
                AnalyticsTracker.trackProperty("login_active_provider", "provider", it.kind.id)
            }
            TaskScheduler.schedule(10, PostLoginJob)
            // Build properties typical for emulators
            val isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || Build.PRODUCT.contains("sdk_google")
                    || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("vbox86p")
                    || Build.PRODUCT.contains("emulator")
                    || Build.PRODUCT.contains("simulator")
            // These checks form one chain, so only the first match acts. For example, a mismatched
            // signature sets flag 2097152 only on a build that is neither an emulator nor
            // debuggable.
            if (isEmulator) {
                SecurityChecker.reportUntrusted()
            } else if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                SecurityChecker.reportUntrusted()
            } else if (SecurityChecker.signatureMismatch(this@MainApplication, BuildConfig.APP_SIGN)) {
                TaskScheduler.setFlag(2097152, true)
                TaskScheduler.persistFlags()
            } else if (packageName != "studio.daldefen.ottnavigator") {
                SecurityChecker.reportUntrusted()
            }
            // Checks the last digit of the version code: 1230 passes with 0, while 1234 ends in 4
            // and sets flag 4096 and restricted mode.
            if (!listOf(0, 2, 3).contains(CompatUtils.versionCode() % 10)) {
                TaskScheduler.setFlag(4096, true)
                TaskScheduler.setRestricted(true)
            }
            // Any subclass of MainApplication fails this exact class comparison and sets flag
            // 8192.
            if (getInstance().javaClass != MainApplication::class.java) {
                TaskScheduler.setFlag(8192, true)
                TaskScheduler.setRestricted(true)
            }
            val prefs = a.a(this@MainApplication)
            // Removes every provider whose source id is "_file" and whose settings are not
            // configured. mapNotNull drops nothing here, because each pair it builds is non-null.
            ProviderRegistry.all
                    .mapNotNull {
                        val src = it.source().id
                        it to src
                    }
                    .filter {
                        it.second == "_file"
                    }
                    .map {
                        it.first
                    }
                    .filter {
                        !it.settings().isConfigured()
                    }
                    .forEach {
                        ProviderRegistry.remove(it, prefs)
                    }
            // Registering here means the screen-on relaunch is active only after the deferred
            // start-up has reached this step.
            registerScreenOnReceiver()
            TaskScheduler.config.putString("137", "1.6.3.4")
        }
    }

    /**
     * Polls every 100 ms while the adjusted clock is below NativeLib.i() or SecurityChecker is not
     * ready. It leaves early once WaitForNet seconds have passed since the start: with "5", after
     * more than 5000 ms. A non-numeric value falls back to the default and then to 0, which ends
     * the loop after the first sleep.
     */
    object NetworkWaitAction : () -> Unit {
        override fun invoke() {
            val startedAt = System.currentTimeMillis() + ErrorLogger.timeOffset
            var attempt = false
            while (System.currentTimeMillis() + ErrorLogger.timeOffset < NativeLib.i() || !SecurityChecker.isReady(false)) {
                if (!attempt)
                    attempt = true
                try {
                    Thread.sleep(100)
                } catch (ignore: InterruptedException) {
                }
                val waitForNet = Settings.WaitForNet.run {
                    val nets = stringValue() ?: defaultValue()
                    try {
                        nets?.toLong() ?: defaultValue()?.toLong() ?: 0L
                    } catch (ex: NumberFormatException) {
                        defaultValue()?.toLong() ?: 0L
                    }
                }
                val target = waitForNet.toInt() * 1000L
                val now = System.currentTimeMillis() + ErrorLogger.timeOffset
                if ((target + startedAt) < now) {
                    break
                }
            }
            if (FeatureToggle.enabled)
                TaskScheduler.schedule(10, DeferredJob.featureJob)
            // The periodic job is scheduled with 5 × 60000 = 300000, while the feature job is
            // scheduled with 10.
            TaskScheduler.schedule((60000.0 * 5).toLong(), DeferredJob.periodicJob)
        }
    }

    /**
     * The database, EPG and subscription manager are created before the lifecycle watcher, so the
     * resume handler and the deferred tasks find them already set.
     */
    override fun onCreate() {
        app = this
        super.onCreate()
        initAppCenter()
        db = AppDatabase(this)
        epg = EpgManager(this)
        subscriptionManager = SubscriptionManager()
        AppInitializer()
        NativeLib.f(this)
        b1.c.g.b.a.b.a(this)
        ProviderRegistry.load(a.a(this))
        lifecycleWatcher = ActivityLifecycleWatcher(this, ActivityResumeHandler())
    }

    /**
     * The first resume only starts the deferred init. Later resumes return early while the
     * scheduler's executor exists and is not shut down; otherwise they resume it from a snapshot
     * and schedule ResumeTask.
     */
    private inner class ActivityResumeHandler : (Activity) -> Unit {
        override fun invoke(activity: Activity) {
            if (!initialized) {
                initialized = true
                startDeferredInit()
                return
            } else if (!resumed) {
                val executor = TaskScheduler.executor
                if (executor != null && !executor.isShutdown)
                    return
            }
            resumed = false
            TaskScheduler.run {
                resume(snapshot())
                schedule(10, ResumeTask)
            }
        }
    }

    private fun startDeferredInit() {
        TaskScheduler.runInitSequence(NetworkWaitAction, AsyncInitTask(), PostLoginTask())
    }

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_RUNNING_CRITICAL is 15, so listeners also run for higher levels such as
        // UI_HIDDEN (20), BACKGROUND (40) and COMPLETE (80).
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimListeners.forEach {
                it.run()
            }
        }
        super.onTrimMemory(level)
    }

    companion object {
        fun getInstance(): MainApplication {
            return app
        }

        fun getAppDatabase(): AppDatabase {
            val app = MainApplication.getInstance()
            return app.getDatabase()
        }

        fun getSubscriptionManagerInstance(): SubscriptionManager {
            val app = MainApplication.getInstance()
            // The !! throws NullPointerException if this is called before onCreate has created the
            // manager.
            return app.getSubscriptionManager()!!
        }

        /**
         * Reading it before the constructor has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: MainApplication
        val NULL_APP: MainApplication? = null
        val cache = HashMap<String, String>()
    }
}
