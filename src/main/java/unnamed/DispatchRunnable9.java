package unnamed;

/**
 * classId 0 runs static q4.j on the target; any other value runs q4.n (reached by name through
 * AppLovinLambdaBridge: the served SDK build names them otherwise).
 */
public final class DispatchRunnable9 implements Runnable {
    public final int classId;
    public final com.applovin.impl.q4 target;

    public DispatchRunnable9(com.applovin.impl.q4 target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.classId;
        com.applovin.impl.q4 target = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.q4.class, "j", target);
                return;
            default:
                com.applovin.impl.AppLovinLambdaBridge.run(com.applovin.impl.q4.class, "n", target);
                return;
        }
    }
}
