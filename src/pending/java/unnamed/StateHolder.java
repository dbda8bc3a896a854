package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.gms.common.api.ApiException;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StateHolder implements DataSource3, RemoteConsumer {

    public Object first;
    public Object second;

    public StateHolder() {
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        ((EmojiInputHelper) this.second).compatState.getClass();
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        return keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
    }

    @Override // unnamed.RemoteConsumer
    public void accept(Object obj, Object obj2) throws RemoteException {
        ApiClient apiClient = (ApiClient) this.first;
        String str = (String) this.second;
        BaseGmsClient serviceBinder = (ServiceClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        apiClient.prepare();
        SessionBinderProxy sessionBinderProxy = (BinderProxy) serviceBinder.getService();
        Parcel parcel = sessionBinderProxy.obtainParcel();
        parcel.writeString(str);
        sessionBinderProxy.transact(parcel, 5);
        synchronized (apiClient.lock) {
            if (apiClient.pendingTask != null) {
                Status status = new Status(2001, (String) null);
                taskCompletionSource.setException(status.getResolution() != null ? new ApiStatusException(status) : new ApiException(status));
            } else {
                apiClient.pendingTask = taskCompletionSource;
            }
        }
    }

    @Override // unnamed.DataSource3
    public int findIndex(long j) {
        long[] jArr = (long[]) this.second;
        int index = Defaults.binarySearchCeil(jArr, j, false);
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    @Override // unnamed.DataSource3
    public List getItems(long j) {
        Object obj = this.second;
        int index = Defaults.binarySearchFloor((long[]) obj, j, false);
        if (index == -1) {
            return Collections.EMPTY_LIST;
        }
        Object obj2 = this.first;
        Cue cue = ((Cue[]) obj2)[index];
        return cue != Cue.EMPTY ? Collections.singletonList(cue) : Collections.EMPTY_LIST;
    }

    public Long getLongValue(String str) {
        androidx.room.RoomDatabase preferenceDatabase = (androidx.room.RoomDatabase) this.first;
        PreparedStatementCache statement = PreparedStatementCache.obtain(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        preferenceDatabase.assertNotMainThread();
        Cursor cursor = preferenceDatabase.query(statement);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return Long.valueOf(cursor.getLong(0));
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override // unnamed.DataSource3
    public long getOffset(int i) {
        long[] jArr = (long[]) this.second;
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < jArr.length);
        return jArr[i];
    }

    @Override // unnamed.DataSource3
    public int size2() {
        return ((long[]) this.second).length;
    }

    public StateHolder(Object obj, Serializable serializable) {
        this.first = obj;
        this.second = serializable;
    }

    public StateHolder(EditText editText) {
        this.first = editText;
        this.second = new EmojiInputHelper(editText);
    }

    public void applyStyleAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArray = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.textViewAttrs, i, 0);
        boolean enabled;
        try {
            enabled = typedArray.hasValue(14) ? typedArray.getBoolean(14, true) : true;
        } finally {
            typedArray.recycle();
        }
        setEnabled(enabled);
    }

    public EmojiInputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection wrappedConnection;
        EmojiInputHelper emojiInputHelper = (EmojiInputHelper) this.second;
        if (inputConnection == null) {
            emojiInputHelper.getClass();
            return null;
        }
        EmojiInputHelper.EmojiCompatState emojiCompatState = emojiInputHelper.compatState;
        emojiCompatState.getClass();
        if (inputConnection instanceof EmojiInputConnection) {
            wrappedConnection = inputConnection;
        } else {
            wrappedConnection = new EmojiInputConnection(emojiCompatState.editText, inputConnection, editorInfo);
        }
        return (EmojiInputConnection) wrappedConnection;
    }

    public void setEnabled(boolean z) {
        EmojiTextWatcher emojiTextWatcher = ((EmojiInputHelper) this.second).compatState.textWatcher;
        if (emojiTextWatcher.enabled != z) {
            if (emojiTextWatcher.refreshTask != null) {
                androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                EmojiInitCallback refreshTask = emojiTextWatcher.refreshTask;
                emojiCompat.getClass();
                androidx.core.util.Preconditions.checkNotNull(refreshTask, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = androidx.emoji2.text.EmojiCompatBridge.initLock(emojiCompat);
                reentrantReadWriteLock.writeLock().lock();
                try {
                    androidx.emoji2.text.EmojiCompatBridge.initCallbacks(emojiCompat).remove(refreshTask);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            emojiTextWatcher.enabled = z;
            if (z) {
                EmojiTextWatcher.processEmojiSpans(emojiTextWatcher.editText, androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }

    public void upsert(androidx.work.impl.model.Preference preferenceEntity) {
        androidx.room.RoomDatabase preferenceDatabase = (androidx.room.RoomDatabase) this.first;
        preferenceDatabase.assertNotMainThread();
        preferenceDatabase.beginTransaction();
        try {
            ((PreferenceInsertAdapter) this.second).insert(preferenceEntity);
            preferenceDatabase.setTransactionSuccessful();
        } finally {
            preferenceDatabase.endTransaction();
        }
    }

    public StateHolder(ActivityResultRegistryState activityResultRegistryState, String str) {
        this.first = activityResultRegistryState;
        this.second = str;
    }

    public void unregister() {
        ActivityResultRegistryState activityResultRegistryState = (ActivityResultRegistryState) this.first;
        String str = (String) this.second;
        Bundle bundle = activityResultRegistryState.pendingResults;
        LinkedHashMap linkedHashMap = activityResultRegistryState.parsedPendingResults;
        if (!activityResultRegistryState.launchedKeys.contains(str)) {
            Integer num = (Integer) activityResultRegistryState.requestCodesByKey.remove(str);
            if (num != null) {
                activityResultRegistryState.keysByRequestCode.remove(num);
            }
        }
        activityResultRegistryState.lifecycleContainers.remove(str);
        if (linkedHashMap.containsKey(str)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + str + ": " + linkedHashMap.get(str));
            linkedHashMap.remove(str);
        }
        if (bundle.containsKey(str)) {
            Object activityResult;
            int i = Build.VERSION.SDK_INT;
            if (i >= 34) {
                activityResult = bundle.getParcelable(str, ActivityResult.class);
            } else {
                activityResult = bundle.getParcelable(str);
                if (!ActivityResult.class.isInstance(activityResult)) {
                    activityResult = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + str + ": " + (ActivityResult) activityResult);
            bundle.remove(str);
        }
        if (activityResultRegistryState.callbacksByKey.get(str) != null) {
            throw null;
        }
    }
}
