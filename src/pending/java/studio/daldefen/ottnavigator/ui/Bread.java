package studio.daldefen.ottnavigator.ui;

import android.os.Parcel;
import android.os.Parcelable;

import media.Defaults;
import media.Item;
import media.Source;

import java.io.Serializable;

import store.Flags;
import store.Queries;
import store.Store;

import lang.Strings;
import text.Text;

public final class Bread implements Serializable, Parcelable {
    public static final Parcelable.Creator<Bread> CREATOR = new Parcelable.Creator<Bread>() {
        @Override
        public final Bread createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes, first then second; changing the order
            // on either side swaps the two fields.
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

    public final Item lookup() {
        // Only first is used as the key; second plays no part in the lookup.
        return Store.find(Queries.registry, this.first, null, 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return Text.concat("Bread{", this.first, "/", this.second, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }

    public static final class Resolver {
        /**
         * The bread may be null, in which case the source's own item is used. The result's first
         * is null when no item is found, and its second is always the source name.
         */
        public static Bread resolve(Source src, Bread bread) {
            String label = null;
            // When active, keep the default item if the previous bread already pointed at it
            Item item = Flags.isActive(src) ? Strings.areEqual(bread == null ? null : bread.first, ((Item) Defaults.current.getValue()).label) ? (Item) Defaults.current.getValue() : src.item : src.item;
            if (item != null) {
                label = item.label;
            } else {
                Item item2 = src.item;
                if (item2 != null) {
                    label = item2.label;
                }
            }
            String name = src.name;
            return new Bread(label, name);
        }
    }
}
