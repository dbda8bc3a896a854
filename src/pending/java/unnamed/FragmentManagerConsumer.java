package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer2 {
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj) {
        FragmentState state = (FragmentState) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.M()) {
            boolean enabled = state.enabled;
            fragmentManager.s(false);
        }
    }
}
