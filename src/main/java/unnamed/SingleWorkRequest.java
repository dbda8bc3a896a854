/*
 * Concrete work request that passes 0 to the BaseWorkRequest constructor.
 */
package unnamed;

public final class SingleWorkRequest extends BaseWorkRequest {

    public SingleWorkRequest() {
        super(0);
    }

}
