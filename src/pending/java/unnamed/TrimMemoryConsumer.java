package unnamed;

import androidx.fragment.app.FragmentManager;

public final class TrimMemoryConsumer implements Consumer2 {

    public final FragmentManager fragmentManager;

    public TrimMemoryConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        Integer level = (Integer) obj;
        FragmentManager fm = this.fragmentManager;
        if (fm.M() && level.intValue() == 80) {
            fm.m(false);
        }
    }
}
