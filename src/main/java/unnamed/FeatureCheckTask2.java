package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureCheckTask2 extends ListenerRegistration {

    public final FeatureOwner owner;

    /**
     * Only owner is stored here; holder, features and the int go to ListenerRegistration unchanged.
     */
    public FeatureCheckTask2(FeatureOwner featureOwner, LazyHolder holder, Feature[] featureArr, int i) {
        super(holder, featureArr, i);
        this.owner = featureOwner;
    }
}
