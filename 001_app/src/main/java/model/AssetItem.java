/*
 * Holds a project's name and folder path as an immutable value that Android can write to a Parcel
 * and rebuild from it, with equality and hashing over both fields.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One project of the projects tab: its name and the absolute path of its folder
 * (filesDir/doodly_project/<name>). Parcelable, since the chosen project is kept in the
 * CreateProjectViewModel's SavedStateHandle ("selectedProject").
 */
public final class AssetItem implements Parcelable {
    public final String name;
    public final String path;

    public AssetItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(path);
    }

    public static final Parcelable.Creator<AssetItem> CREATOR = new Parcelable.Creator<AssetItem>() {
        @Override
        public AssetItem createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel wrote them, name then path; changing one
            // order without the other would swap name and path.
            return new AssetItem(in.readString(), in.readString());
        }

        @Override
        public AssetItem[] newArray(int size) {
            return new AssetItem[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AssetItem)) {
            return false;
        }
        AssetItem item = (AssetItem) other;
        return name.equals(item.name) && path.equals(item.path);
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus path hash, built from the same two fields that equals compares,
        // so equal items always hash alike.
        return name.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return "AssetItem(name=" + name + ", path=" + path + ")";
    }
}
