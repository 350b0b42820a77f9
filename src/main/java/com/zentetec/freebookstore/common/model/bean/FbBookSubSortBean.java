/*
 * Holds a major string, an id and two string lists, and lets the whole record pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order.
 */
package com.zentetec.freebookstore.common.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FbBookSubSortBean implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<FbBookSubSortBean> CREATOR = new Creator<FbBookSubSortBean>() {
        @Override
        public FbBookSubSortBean createFromParcel(Parcel in) {
            return new FbBookSubSortBean(in);
        }

        @Override
        public FbBookSubSortBean[] newArray(int size) {
            return new FbBookSubSortBean[size];
        }
    };

    private String major;
    private String id;
    private List<String> mins;
    private List<String> minIds;

    public FbBookSubSortBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (major, id, mins, minIds),
     * so reordering one side alone shifts every later value. A list written as null comes back as
     * null.
     */
    protected FbBookSubSortBean(Parcel in) {
        major = in.readString();
        id = in.readString();
        mins = in.createStringArrayList();
        minIds = in.createStringArrayList();
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getMins() {
        return mins;
    }

    public void setMins(List<String> mins) {
        this.mins = mins;
    }

    public List<String> getMinIds() {
        return minIds;
    }

    public void setMinIds(List<String> minIds) {
        this.minIds = minIds;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(major);
        dest.writeString(id);
        dest.writeStringList(mins);
        dest.writeStringList(minIds);
    }
}
