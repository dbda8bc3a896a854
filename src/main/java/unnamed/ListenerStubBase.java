/*
 * Handles binder transaction codes 1 to 11 on behalf of a SessionManagerListenerStub. Code 1
 * replies with the listener wrapped as a strong interface. Codes 2 to 10 unwrap a session from the
 * incoming binder, read an int, string or boolean argument where the code has one, and forward
 * them to one matching listener method. Code 11 replies with a fixed int. Every handled code
 * writes a no-exception header and returns true.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.cast.framework.Session;

import android.os.Parcel;
import android.os.RemoteException;

// Dispatches incoming binder calls to the wrapped session listener, provided the session has the expected type.
public abstract
class ListenerStubBase
extends RemoteStub2 {
  public ListenerStubBase(String descriptor) { super(descriptor); }
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    // Only code 8 uses flag, to carry the boolean it reads.
    boolean flag = false;
    switch(code) {
    case 1: {
      // Each case casts this to SessionManagerListenerStub, so dispatching works only when the
      // object really is that subclass; otherwise a ClassCastException is thrown.
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      IObjectWrapper wrapper = ObjectWrapper.wrap(stub.listener);
      // The no-exception header must be written before the payload because the caller reads that
      // header first.
      reply.writeNoException();
      ParcelHelper.writeStrongInterface(reply, wrapper);
      return true;
    }
    case 2: {
      // Arguments are read in the order the caller wrote them, binder first and then any value, so
      // swapping the reads would corrupt the parcel's position.
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      // A session of another type is skipped without error, and the reply still reports success.
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        // With no listener the call is dropped, but the transaction still counts as handled.
        if (listener != null) {
          listener.onEnd((Session) sessionType.cast(session));
        }
      }
      reply.writeNoException();
      return true;
    }
    case 3: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // readString may give null, and that null is passed to the listener unchanged.
      String value = data.readString();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onStringValue((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 4: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // Codes 4, 6, 9 and 10 each read a single int and differ only in which listener method
      // receives it.
      int value = data.readInt();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onIntStatus((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 5: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onBegin((Session) sessionType.cast(session));
        }
      }
      reply.writeNoException();
      return true;
    }
    case 6: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      int value = data.readInt();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onIntUpdate((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 7: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      String value = data.readString();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onStringUpdate((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 8: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // Any nonzero int counts as true, so a value of 2 arrives as true and only 0 arrives as
      // false.
      if (data.readInt() != 0) {
        flag = true;
      }
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onBoolValue((Session) sessionType.cast(session), flag);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 9: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      int value = data.readInt();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onIntValue((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 10: {
      IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      int value = data.readInt();
      SessionManagerListenerStub stub = (SessionManagerListenerStub) this;
      Session session = (Session) ObjectWrapper.unwrap(wrapped);
      Class sessionType = stub.sessionType;
      if (sessionType.isInstance(session)) {
        ValueWriter listener = stub.listener;
        if (listener != null) {
          listener.onIntResult((Session) sessionType.cast(session), value);
        }
      }
      reply.writeNoException();
      return true;
    }
    case 11:
      // reports the interface version
      reply.writeNoException();
      reply.writeInt(12451000);
      return true;
    // Returning false for unknown codes leaves the transaction unhandled by this method.
    default:
      return false;
    }
  }
}
