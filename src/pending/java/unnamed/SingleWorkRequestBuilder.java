package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

public final class SingleWorkRequestBuilder extends BaseWorkRequestBuilder<SingleWorkRequestBuilder, SingleWorkRequest> {

    public SingleWorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        tags = new HashSet<>();
        id = UUID.randomUUID();
        workSpec = new WorkSpec(id.toString(), workerClass.getName());
        tags.add(workerClass.getName());
        workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }

}
