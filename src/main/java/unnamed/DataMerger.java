/*
 * Base for merging a list of inputs into one androidx.work Data value.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DataMerger {
    public static final String TAG = Logger3.makeTag("InputMerger");

    public abstract androidx.work.Data merge(ArrayList inputs);
}
