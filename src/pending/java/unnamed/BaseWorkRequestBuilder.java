package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * Base of the copied WorkManager request builder (the served WorkRequest.Builder cannot be
 * extended from outside androidx.work): the request's id, its WorkSpec and its tags, which the
 * subclass's constructor fills.
 */
public abstract class BaseWorkRequestBuilder<B extends BaseWorkRequestBuilder<?, ?>, W extends BaseWorkRequest> {
    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;
}
