/*
 * Builds the account sign-in flow as a chain of dialogs: the constructor posts InitialLoginTask to
 * the main-thread handler, and the dialog entry points are showLoginDialog, which offers a saved
 * login, plain login and, when accounts are enabled, registration, and showCredentialsDialog,
 * which collects login and password fields. Each row gets an action object holding this instance
 * plus the values entered so far, so the dialog can be rebuilt with new values. Every label is
 * read from App.appContext, and AppConfig.features decides which account-related rows and wording
 * appear. The activity, the onDone callback and the LoginCallback are fixed at construction and
 * shared by both builders.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class AccountLoginDialog {
    public final Activity activity;
    /**
     * Run when the top-level login dialog from showLoginDialog is dismissed; the credentials
     * dialog instead uses its own TaskLambda.
     */
    public final Function0<Unit> onDone;
    /**
     * Held for the row actions to use when credentials are submitted or a saved login is chosen.
     */
    public final LoginCallback action;

    public AccountLoginDialog(Activity activity, Function0<Unit> onDone, LoginCallback loginAction) {
        this.activity = activity;
        this.onDone = onDone;
        this.action = loginAction;
        // Schedule the first dialog on the main thread
        long delayMs = -1L;
        // Showing the dialog is deferred to a posted task rather than done inside the constructor,
        // so the object is fully built first.
        InitialLoginTask task = new InitialLoginTask(this);
        // A non-positive delay posts the task to run as soon as the handler gets to it; only a
        // positive delay uses postDelayed.
        if (delayMs <= 0L) {
            ((Handler) Clock.handler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(task, delayMs);
    }

    /**
     * Called with null arguments for fields not yet filled in; each field row re-enters this
     * method with its updated value. The register flag switches the title, the login wording and
     * whether a confirm-password row and its check are included.
     */
    public final void showCredentialsDialog(String login, String password, String passwordConfirm, boolean register) {
        String titleText;
        if (register) {
            Context context = App.appContext;
            titleText = (context == null ? null : context).getString(R.string.btn_register);
        } else {
            Context context2 = App.appContext;
            titleText = (context2 == null ? null : context2).getString(R.string.btn_login);
        }
        String title = titleText;
        // The dismiss action is a TaskLambda bound to this instance, not onDone, so closing this
        // dialog does not end the whole flow directly.
        DialogBuilder dialogBuilder = new DialogBuilder(12, new TaskLambda(0, this), title, false);
        String loginLabel;
        Features features = AppConfig.features;
        // Three label cases: accounts disabled uses the provider login wording; registration asks
        // for an email address; a plain login with accounts enabled joins both labels with a
        // separator so either can be typed.
        if (!(features == null ? null : features).accountsEnabled) {
            Context context3 = App.appContext;
            loginLabel = (context3 == null ? null : context3).getString(R.string.provider_field_login);
        } else if (register) {
            Context context4 = App.appContext;
            loginLabel = (context4 == null ? null : context4).getString(R.string.email_address);
        } else {
            Context context5 = App.appContext;
            String emailLabel = (context5 == null ? null : context5).getString(R.string.email_address);
            Context context6 = App.appContext;
            String providerLabel = (context6 == null ? null : context6).getString(R.string.provider_field_login);
            loginLabel = StringBuilders.of(emailLabel).append(StringPool12.decodeString(4)).append(providerLabel).toString();
        }
        String loginValue;
        // A missing login shows the case-sensitivity hint in the value slot instead of an empty
        // value.
        if (login == null) {
            Context context7 = App.appContext;
            loginValue = (context7 == null ? null : context7).getString(R.string.text_is_case_sensitive);
        } else {
            loginValue = login;
        }
        // The row action captures the other two field values so editing the login keeps the
        // password and the confirmation already entered.
        DialogBuilder.addItem(dialogBuilder, loginLabel, loginValue, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new LoginFieldAction(loginLabel, login, this, register, password, passwordConfirm), 524284);
        String passwordValue;
        Context context8 = App.appContext;
        String passwordLabel = (context8 == null ? null : context8).getString(R.string.password);
        if (password != null) {
            // Show one '*' per character of the entered password
            ArrayList arrayList = new ArrayList(password.length());
            int length = password.length();
            for (int i = 0; i < length; i++) {
                password.charAt(i);
                arrayList.add('*');
            }
            // For example, a password of "abc" yields a list of three stars joined by the
            // separator, so the real characters are never shown.
            passwordValue = CollectionUtils.join(arrayList, StringTableOne.lookup(0), null, null, null, 62);
        } else {
            Context context9 = App.appContext;
            passwordValue = (context9 == null ? null : context9).getString(R.string.text_is_case_sensitive);
        }
        // Editing the password passes the current login and confirmation back, so they stay filled
        // in.
        DialogBuilder.addItem(dialogBuilder, passwordLabel, passwordValue, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new PasswordFieldAction(this, register, login, passwordConfirm), 524284);
        if (register) {
            Context context10 = App.appContext;
            String confirmLabel = (context10 == null ? null : context10).getString(R.string.password);
            String confirmValue = null;
            // Unlike the password row, an empty confirmation leaves the value null rather than
            // showing the hint.
            if (passwordConfirm != null) {
                ArrayList arrayList2 = new ArrayList(passwordConfirm.length());
                int length2 = passwordConfirm.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    passwordConfirm.charAt(i2);
                    arrayList2.add('*');
                }
                confirmValue = CollectionUtils.join(arrayList2, StringTableOne.lookup(0), null, null, null, 62);
            }
            DialogBuilder.addItem(dialogBuilder, confirmLabel, confirmValue, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ConfirmPasswordFieldAction(this, login, password, 1), 524284);
        }
        // emptyToNull is applied so the submit check below treats an empty value like an absent
        // one.
        String loginText = StringUtils2.emptyToNull(login);
        String passwordText = StringUtils2.emptyToNull(password);
        String passwordConfirmText = StringUtils2.emptyToNull(passwordConfirm);
        Activity activity = this.activity;
        // The submit row appears only once the required fields are filled: login "a" and password
        // "x" are enough when register is false, but registration also needs a confirmation.
        if (loginText != null && passwordText != null && (passwordConfirmText != null || !register)) {
            UiHelper uiHelper = UiHelper.instance;
            // The title and login are joined by a space and styled with the highlight and light
            // background colours, so the row reads as the action plus the account name.
            List labelParts = ArrayUtils.toList(new String[]{title, loginText});
            int bgColor = UiHelper.getCachedColor(R.attr.bg_light, activity);
            DialogBuilder.addItem(dialogBuilder, UiHelper.buildSpannedText(uiHelper, labelParts, " ", UiHelper.getCachedColor(R.attr.fg_highlight, activity), bgColor, null, new IntRange(1, 1, 1), 112), null, null, false, false, new IntResult(82), null, null, null, null, null, false, null, null, false, null, null, null, new SubmitCredentialsAction(register, passwordText, passwordConfirmText, this, loginText), 524254);
        }
        dialogBuilder.show(activity);
    }

    /**
     * Entry dialog posted by the constructor; dismissing it runs onDone.
     */
    public final void showLoginDialog() {
        Context context = App.appContext;
        String title = (context == null ? null : context).getString(R.string.btn_login);
        Function0<Unit> onDone = this.onDone;
        DialogBuilder dialogBuilder = new DialogBuilder(12, onDone, title, false);
        Features features = AppConfig.features;
        if ((features == null ? null : features).accountsEnabled) {
            // The two intro texts and the note are shown only to users who are not signed in while
            // accounts are enabled.
            if (!AccountManager.isSignedIn()) {
                Context context2 = App.appContext;
                DialogBuilder.addText(dialogBuilder, (context2 == null ? null : context2).getString(R.string.settings_provider_select_type_intro1), null, 2);
                Context context3 = App.appContext;
                DialogBuilder.addText(dialogBuilder, (context3 == null ? null : context3).getString(R.string.settings_provider_select_type_intro2), null, 2);
                dialogBuilder.note = StringTableThree.lookup(1);
            }
        }
        String savedLogin = AppAccountSession.instance.currentLogin();
        Activity activity = this.activity;
        // A stored login gets its own highlighted row, styled like the submit row, so it can be
        // reused without typing.
        if (savedLogin != null) {
            Context context4 = App.appContext;
            String[] labelArray = {(context4 == null ? null : context4).getString(R.string.btn_login), savedLogin};
            UiHelper uiHelper = UiHelper.instance;
            List labelParts = ArrayUtils.toList(labelArray);
            int bgColor = UiHelper.getCachedColor(R.attr.bg_light, activity);
            DialogBuilder.addItem(dialogBuilder, UiHelper.buildSpannedText(uiHelper, labelParts, " ", UiHelper.getCachedColor(R.attr.fg_highlight, activity), bgColor, null, new IntRange(1, 1, 1), 112), null, null, false, false, new IntResult(82), null, null, null, null, null, false, null, null, false, null, null, null, new SavedLoginAction(this, 0), 524254);
        }
        Context context5 = App.appContext;
        // The plain login row is always present, whatever the feature settings.
        DialogBuilder.addItem(dialogBuilder, (context5 == null ? null : context5).getString(R.string.btn_login), null, null, false, false, new IntResult(83), null, new IntResult(24), null, null, null, false, null, null, false, null, null, null, new CallbackAdapter2(this, 1), 524126);
        Features features2 = AppConfig.features;
        // Registration is offered only when accounts are enabled, with a subtitle about using the
        // account to manage premium.
        if ((features2 == null ? null : features2).accountsEnabled) {
            Context context6 = App.appContext;
            String registerLabel = (context6 == null ? null : context6).getString(R.string.btn_register);
            Context context7 = App.appContext;
            DialogBuilder.addItem(dialogBuilder, registerLabel, (context7 == null ? null : context7).getString(R.string.use_account_for_manage_premium), null, false, false, new IntResult(81), null, new IntResult(24), null, null, null, false, null, null, false, null, null, null, new TargetCallback(this, 1), 524124);
        }
        dialogBuilder.show(activity);
    }
}
