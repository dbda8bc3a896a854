package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;
    public final Object argument;

    public DispatchingClickListener(Object target, Object argument, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                Channel2 channel = (Channel2) this.argument;
                channelHolder.callback.invoke(channel);
                return;
            case 1:
                ((SportsPresenter) this.target).showSection((SportsSection) this.argument);
                return;
            case 2:
                Activity activity = (Activity) this.target;
                TextInputDialog textInputDialog = (TextInputDialog) this.argument;
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                if (!app.isPremium()) {
                    UiHelper uiHelper = UiHelper.instance;
                    App appContext = App.appContext;
                    UiHelper.showMessageNoDuration(uiHelper, activity, (appContext != null ? appContext : null).getString(R.string.feature_requires_premium));
                    return;
                }
                new VoiceInputDialog(activity, new LambdaDispatcher2(textInputDialog, activity, 19));
                return;
            case 3:
                MediaTrack2 mediaTrack2 = (MediaTrack2) this.target;
                Holder2 holder2 = (Holder2) this.argument;
                new EpgInfoWidget(mediaTrack2, mediaTrack2.info, false).show2(holder2.activity);
                return;
            case 4:
                ((Function1) this.target).invoke((ChapterNode) this.argument);
                return;
            default:
                ChannelEditor channelEditor = (ChannelEditor) this.target;
                SettingsPageHolder channelSettings = (SettingsPageHolder) this.argument;
                SettingsPageHolder.apply(channelSettings, channelEditor);
                return;
        }
    }
}
