/*
 * Holds two strings that can be passed between Android components as a Parcel or through Java
 * serialization, and resolves a channel group by looking up the first string in the shared
 * repository.
 */
package studio.daldefen.ottnavigator.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.AppState2;
import unnamed.ChannelGroup;
import unnamed.ChannelRepository;

public final class Bread implements Serializable, Parcelable {
    public static final Parcelable.Creator<Bread> CREATOR = new Parcelable.Creator<Bread>() {
        @Override
        public final Bread createFromParcel(Parcel parcel) {
            // The two strings are read in the same order that writeToParcel writes them, so
            // changing the order on either side would swap the fields.
            return new Bread(parcel.readString(), parcel.readString());
        }

        @Override
        public final Bread[] newArray(int i2) {
            return new Bread[i2];
        }
    };
    public final String first;
    public final String second;

    public Bread(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final ChannelGroup lookup() {
        // Only first is passed to the lookup, so second has no effect on which group is returned.
        return ChannelRepository.findGroup(AppState2.repository, this.first, null, 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Bread{" + this.first + "/" + this.second + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }
}
