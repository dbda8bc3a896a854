package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.BrowseFragment;

public abstract class BaseFragment extends androidx.fragment.app.c {

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutResId() != 0 ? inflater.inflate(getLayoutResId(), container, false) : null;
    }

    @Override
    public void a0() {
        G = true;
        ErrorReporter.sendSingle("pause_frg", getLogTag());
    }

    @Override
    public void b0() {
        G = true;
        if (shouldRequestFocusOnResume() && this.I != null) {
            this.I.requestFocus();
        }
        ErrorReporter.sendSingle("resume_frg", getLogTag());
    }

    public int getLayoutResId() {
        return 0;
    }

    public abstract String getLogTag();

    public boolean usesBackStack() {
        return false;
    }

    public boolean shouldRequestFocusOnResume() {
        return !(this instanceof BrowseFragment);
    }
}
