/*
 * Carries one result to one consumer; AsyncTask posts it to a Handler so that accept runs on that
 * handler's thread.
 */
package unnamed;

public final class ResultDelivery implements Runnable {
    public final Object result;
    public final ResultConsumer task;

    public ResultDelivery(ResultConsumer consumer, Object value) {
        this.task = consumer;
        this.result = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.accept(this.result);
    }
}
