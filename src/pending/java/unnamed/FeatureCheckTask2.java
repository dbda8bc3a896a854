package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureCheckTask2 extends FeatureCheckTask {

    public final FeatureOwner owner;

    /**
     * Only owner is stored here; holder, features and the int go to FeatureCheckTask unchanged.
     */
    public FeatureCheckTask2(FeatureOwner featureOwner, LazyHolder holder, Feature[] featureArr, int i) {
        super(holder, featureArr, i);
        this.owner = featureOwner;
    }
}
