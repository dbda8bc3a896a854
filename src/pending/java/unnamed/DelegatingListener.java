package unnamed;

 public final class DelegatingListener extends BaseEventListener {
     public final EventTarget delegate;

     public DelegatingListener(EventTarget delegate) {
         this.delegate = delegate;
    }

     @Override
     public final void onEvent() {
        delegate.onEvent();
    }

}
