/*
 * Hosts the settings screen: a list of section labels that open either a screen from
 * SettingsScreens or an embedded fragment in the config_fragment container. refreshSectionList
 * rebuilds the labels from dummy mode, provider masking, the provider count and the premium state.
 * openSection and getSectionIcon both dispatch on the same label strings. The field pendingSection
 * marks whether a fragment is showing, and popToSectionList clears it to return to the list.
 * Digits typed while the list is showing build a buffer checked against the dealer code, which can
 * open a hidden service menu.
 */
package studio.daldefen.ottnavigator

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import b.a.a.k_2
import b.j.a.h_2
import c.e.b.b.g.a.AX
import f.i.g_2
import g.b.a.a_2.b_2
import java.lang.ref.WeakReference
import java.security.MessageDigest
import net.steamcrafted.materialiconlib.MaterialIconView
import ott.app.core.BuildConfig
import ott.app.core.ConfigUnlockHandler
import ott.app.core.ProviderMaskingClickHandler
import ott.app.core.SectionClickListener
import ott.app.core.SectionListAdapter
import ott.app.core.ServiceCodeClickHandler
import ott.app.core.access.AccessManager
import ott.app.core.data.ProviderConfigRefresh
import ott.app.core.prefs.Prefs
import ott.app.core.prefs.SettingsScreens
import ott.app.core.ui.BaseActivity
import ott.app.core.ui.dialogs.MenuDialog
import ott.app.core.ui.dialogs.UnlockDialog
import ott.app.core.ui.fragments.ChannelManagerFragment
import ott.app.core.ui.fragments.ProviderSettingsFragment
import studio.daldefen.ottnavigator.integration.Providers

class ConfigActivity : BaseActivity() {

    /**
     * Holds the icon and title views of one section header row, looked up once when the row view
     * is created.
     */
    class SectionHeaderHolder(view: View) {
        val icon = view.findViewById<MaterialIconView>(R.id.settings_section_icon)
        val title = view.findViewById<TextView>(R.id.settings_section_title)
    }

    /**
     * Both items show the current value (dealer code, masking state) and hand the click to a
     * handler built with this activity.
     */
    private fun showServiceSettings() {
        with(MenuDialog("Service")) {
            addItem(title = "Service code", value = Prefs.DealerCode.stringValue(), action = ServiceCodeClickHandler(this@ConfigActivity))
            addItem(title = "Provider masking", value = if (AccessManager.isProviderMasked()) "enabled" else "disabled", action = ProviderMaskingClickHandler(this@ConfigActivity))
            show(this@ConfigActivity)
        }
    }

    /**
     * Auto-notify is turned off so the clears and adds below cause one refresh at the end. For
     * example, with dummy mode on, no masking, providers present and premium state not 2, the list
     * is Visual, Player, Premium, Extended, and the dummy-off toggle. Provider, media library,
     * EPG, channel manager and About are left out.
     */
    private fun refreshSectionList() {
        val adapter = sectionList.adapter as ArrayAdapter<String>
        adapter.setNotifyOnChange(false)
        adapter.clear()

        val dummyMode = Prefs.DummyMode.boolValue()
        val masked = AccessManager.isProviderMasked()
        val hasProviders = !Providers.list().isEmpty()

        if (!masked && !dummyMode) adapter.add(getString(R.string.settings_provider))

        adapter.add(getString(R.string.settings_visual))

        if (hasProviders) adapter.add(getString(R.string.settings_player))

        if (hasProviders && !masked && !dummyMode) adapter.add(getString(R.string.settings_media_library))
        if (hasProviders && !masked && !dummyMode) adapter.add(getString(R.string.settings_epg))

        if (hasProviders && MainApplication.appState().premiumState() != 2) adapter.add(getString(R.string.settings_premium))

        adapter.add(getString(R.string.settings_extended))

        if (hasProviders && !dummyMode) adapter.add(getString(R.string.cfg_channel_manager))
        // Only one of the two toggle labels is ever present, chosen by the current mode, so
        // openSection can tell the direction from the label alone.
        if (hasProviders) adapter.add(getString(if (dummyMode) R.string.cfg_switch_dummy_off else R.string.cfg_switch_dummy_on))

        if (!dummyMode) adapter.add("About")

        adapter.notifyDataSetChanged()
    }

    /**
     * Matches on localized labels, plus the literal "About". A label with no match yields null,
     * and the caller then hides the header icon.
     */
    private fun getSectionIcon(section: String) = when (section) {
        getString(R.string.settings_provider) -> b_2.LOGIN

        getString(R.string.settings_visual) -> b_2.FORMAT_COLOR_FILL

        getString(R.string.settings_player) -> b_2.PLAY_CIRCLE_OUTLINE

        getString(R.string.settings_media_library) -> b_2.FOLDER_OPEN

        getString(R.string.settings_epg) -> b_2.TABLE_LARGE

        getString(R.string.settings_premium) -> b_2.PROFESSIONAL_HEXAGON

        getString(R.string.settings_extended) -> b_2.SETTINGS_OUTLINE

        getString(R.string.cfg_channel_manager) -> b_2.TABLE_COLUMN_WIDTH

        getString(R.string.cfg_switch_dummy_off) -> b_2.CHECKBOX_BLANK_OUTLINE

        getString(R.string.cfg_switch_dummy_on) -> b_2.CHECKBOX_MARKED_OUTLINE

        "About" -> b_2.INFORMATION_VARIANT

        else -> null
    }

    /**
     * Keeps the fragment only weakly, so onKeyUp must allow it to be gone. Setting pendingSection
     * here is what makes back and DPAD_LEFT return to the list.
     */
    fun showSectionFragment(caption: String, fragment: h_2) {
        fragmentRef = WeakReference(fragment)
        pendingSection = caption

        settingsIcon.visibility = View.VISIBLE
        title.text = pendingSection
        sectionList.visibility = View.GONE

        val icon = getSectionIcon(caption)
        // INVISIBLE rather than GONE keeps the title in the same place whether or not an icon
        // exists.
        if (icon == null) sectionIcon.visibility = View.INVISIBLE else {
            sectionIcon.setIcon(icon)
            sectionIcon.visibility = View.VISIBLE
        }

        // The fragment goes into R.id.config_fragment through the c().a() chain, ending with b().
        c().a().run {
            a(R.id.config_fragment, fragment)
            b()
        }
    }

    /**
     * Labels that match no branch do nothing.
     */
    private fun openSection(section: String?) {
        if (section == null) return

        when (section) {
            getString(R.string.settings_provider) -> showSectionFragment(section, ProviderSettingsFragment())
            getString(R.string.settings_player) -> SettingsScreens.player().show(this)
            getString(R.string.settings_media_library) -> SettingsScreens.mediaLibrary().show(this)
            getString(R.string.settings_epg) -> SettingsScreens.epg().show(this)
            getString(R.string.settings_premium) -> SettingsScreens.premium().show(this)
            getString(R.string.settings_extended) -> SettingsScreens.extended().show(this)

            getString(R.string.cfg_switch_dummy_on) -> {
                // commit writes synchronously, so refreshSectionList reads the new mode when it
                // checks DummyMode.
                Prefs.editor().putBoolean(Prefs.DummyMode.key, true).commit()
                refreshSectionList()
                val adapter = sectionList.adapter as ArrayAdapter<String>
                // The toggle's label has flipped, so the row is found again by its new text to
                // keep the selection on it.
                sectionList.setSelection(adapter.getPosition(getString(R.string.cfg_switch_dummy_off)))
            }

            getString(R.string.cfg_switch_dummy_off) -> {
                Prefs.editor().putBoolean(Prefs.DummyMode.key, false).commit()
                refreshSectionList()
                val adapter = sectionList.adapter as ArrayAdapter<String>
                sectionList.setSelection(adapter.getPosition(getString(R.string.cfg_switch_dummy_on)))
            }

            getString(R.string.settings_visual) -> SettingsScreens.visual().show(this)

            "About" -> SettingsScreens.about().show(this)

            getString(R.string.cfg_channel_manager) -> showSectionFragment(section, ChannelManagerFragment())
        }
    }

    companion object {
        var customDialogFactory: ((MenuDialog, Activity) -> Unit)? = null
    }

    private lateinit var backButton: View
    private lateinit var settingsIcon: View
    private lateinit var title: TextView
    private lateinit var sectionList: ListView
    private lateinit var sectionIcon: MaterialIconView

    /**
     * Non-null while a section fragment is showing. Digit input is ignored then, and
     * popToSectionList uses it to pick the row to reselect.
     */
    private var pendingSection: String? = null
    private var reopenSectionsOnStart = false
    private var fragmentRef: WeakReference<h_2>? = null
    /**
     * Holds at most the last 10 typed digits once trimming starts, compared against the dealer
     * code after each key.
     */
    private var keyBuffer = ""

    internal interface BackKeyHandler

    override fun getScreenKey() = "config"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.config_screen)

        findViewById<View>(R.id.offset_layer).setOnClickListener { finish() }
        backButton = findViewById(R.id.back)
        settingsIcon = findViewById(R.id.settings_icon)
        title = findViewById(R.id.title)
        sectionList = findViewById(R.id.sections)
        findViewById<View>(R.id.config_fragment)
        sectionIcon = findViewById<MaterialIconView>(R.id.section_title_icon)

        title.text = getString(R.string.menu_settings)
        settingsIcon.visibility = View.INVISIBLE
        sectionIcon.visibility = View.INVISIBLE

        // Single-choice mode lets the list keep a highlighted row for D-pad navigation.
        val sectionListAdapter = SectionListAdapter(this, this, 0)
        sectionList.adapter = sectionListAdapter
        sectionList.choiceMode = ListView.CHOICE_MODE_SINGLE
        sectionList.onItemClickListener = SectionClickListener(this)

        backButton.setOnClickListener { onBackPressed() }

        // While child mode is locked the list stays empty, unless reopenSectionsOnStart is set.
        // The unlock dialog from onResume then goes through ConfigUnlockHandler.
        if (reopenSectionsOnStart || !AccessManager.isChildModeLocked()) {
            refreshSectionList()

            // The "_sw_to" extra jumps straight to the provider or premium section. Any other
            // value is ignored.
            intent?.getStringExtra("_sw_to")?.let { sw_to ->
                when (sw_to) {
                    "provider" -> openSection(getString(R.string.settings_provider))
                    "premium" -> openSection(getString(R.string.settings_premium))
                }
            }
        }

        sectionList.requestFocus()

        // the signature dump is only shown within an hour after the build time
        if ((3600000L * 1.0).toLong() + 1564674452746L >= System.currentTimeMillis()) run {
            val hashes = BuildConfig.APP_SIGN
            // Leaves the block unless APP_SIGN is empty or its first element is 0.
            if (!(hashes.isEmpty() || BuildConfig.APP_SIGN[0] == 0)) return@run

            // Each signing certificate is hashed with the "SHA" digest and Base64-encoded, then
            // paired with AX.b of that text.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.map {
                val md = MessageDigest.getInstance("SHA")
                md.update(it.toByteArray())
                val signature = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                signature to AX.b(signature, "pm")
            }.let {
                k_2.a_2(this).run {
                    a.f = "OTT Navigator"
                    // Each pair is shown as one quoted line: 'hash', 'value'.
                    a.h = it.joinToString(separator = "\n") { "'${it.first}', '${it.second}'" }
                    a(R.string.btn_close) { d, _ -> d.dismiss() }
                    b()
                }
            }
        }
    }

    override fun isHomeSupported() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The app-wide result handler gets the result first; super runs only when it reports the
        // result as unhandled.
        if (!MainApplication.services().activityResults().handle(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Keys already consumed by the base class are not handled again here.
        if (super.onKeyUp(keyCode, event)) return true

        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            val fragment = fragmentRef?.get()
            // When the fragment has been collected, fragmentRef.get() is null and this goes to the
            // else branch.
            return if (fragment is BackKeyHandler) {
                (fragment as ChannelManagerFragment).onLeftKey()
                false
            } else {
                // When no section is open, left closes the whole screen.
                if (!popToSectionList())
                    finish()
                true
            }
        }

        // Only key codes in the KEYCODE_0..KEYCODE_9 range, and only while the section list is
        // showing, reach the code buffer.
        if (KeyEvent.KEYCODE_0 > keyCode || KeyEvent.KEYCODE_9 < keyCode || pendingSection != null) return false

        // digits typed on the section list are matched against the dealer code to open the service menu
        keyBuffer += (keyCode + 48 - KeyEvent.KEYCODE_0).toChar()
        // The key code is mapped to its digit character: KEYCODE_5 is 12, so 12 + 48 - 7 = 53,
        // which is '5'. A missing dealer code is passed as an empty string.
        if (g_2.a(keyBuffer, Prefs.DealerCode.stringValue() ?: "", false, 2)) showServiceSettings() else
            if (keyBuffer.length > 10) keyBuffer = keyBuffer.substring(1)
        return true
    }

    override fun onBackPressed() {
        // Back first closes an open section and only leaves the screen when none is open.
        if (!popToSectionList()) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Access is refreshed only when a provider config exists but its params are null or empty.
        MainApplication.appState().let { c ->
            if (c.providerConfig?.params.isNullOrEmpty()) c.providerConfig?.let { config ->
                AccessManager.refresh(callback = ProviderConfigRefresh(config))
            }
        }

        // The lock is checked on every resume, so returning to the screen while locked asks for
        // unlocking again.
        if (AccessManager.isChildModeLocked())
            UnlockDialog(getString(R.string.child_mode_unlock_cfg), onUnlock = ConfigUnlockHandler(this)).show(this)
    }

    /**
     * Returns false when no section is open, so callers can fall back to finish or default back
     * handling.
     */
    fun popToSectionList(): Boolean {
        if (pendingSection == null) return false

        fragmentRef = null

        // A fresh h_2 is put into config_fragment, replacing the section's content.
        c().a().run {
            a(R.id.config_fragment, h_2())
            b()
        }

        title.text = getString(R.string.menu_settings)
        sectionList.visibility = View.VISIBLE
        (sectionList.adapter as ArrayAdapter<String>).run {
            var position = getPosition(pendingSection)
            // If the open section's label is no longer in the list (for example after a dummy-mode
            // change removed it), row 1 is selected instead.
            if (position == -1) position = 1
            sectionList.setSelection(position)
        }
        sectionList.requestFocus()
        settingsIcon.visibility = View.INVISIBLE
        sectionIcon.visibility = View.INVISIBLE

        // Cleared last, after the caption has been used to find the row.
        pendingSection = null
        return true
    }

}
