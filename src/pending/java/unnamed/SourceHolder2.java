package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface SourceHolder2 extends LifecycleOwner {

    public SourceDescriptor getSource();
}
