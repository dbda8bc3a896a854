/*
 * Forwards every onEvent call unchanged to the EventTarget given when it was built.
 */
package unnamed;

 public final class DelegatingListener implements EventTarget {
     public final EventTarget delegate;

     public DelegatingListener(EventTarget delegate) {
         this.delegate = delegate;
    }

     @Override
     public final void onEvent() {
        delegate.onEvent();
    }

}
