/*
 * A discovered media device that can be passed through a Parcel; a new instance gets a random UUID
 * identity and empty address and name, and parceling writes and reads the fields in the same
 * order.
 */
package com.belnenex.mirror.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * A media device Discovered Information.
 */
public class MediaDevice implements Parcelable {
    public String ipAddr;
    public String identity;
    public String deviceName;

    public MediaDevice() {
        //default creator
        identity = UUID.randomUUID().toString();
        ipAddr = "";
        deviceName = "";
    }

    /** construct from parcel */
    protected MediaDevice(Parcel in) {
        readFromParcel(in);
    }

    /** Parcelable.Creator */
    public static final Creator<MediaDevice> CREATOR = new Creator<MediaDevice>() {
        @Override
        public MediaDevice createFromParcel(Parcel source) {
            return new MediaDevice(source);
        }

        @Override
        public MediaDevice[] newArray(int size) {
            return new MediaDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match writeToParcel (address, name, identity), because Parcel reads values
     * back in the order they were written.
     */
    public void readFromParcel(Parcel in) {
        ipAddr = in.readString();
        deviceName = in.readString();
        identity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ipAddr);
        dest.writeString(deviceName);
        dest.writeString(identity);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaDevice [identity=")
                .append(identity)
                .append(", ipAddr=")
                .append(ipAddr)
                .append(", deviceName=")
                .append(deviceName)
                .append("]");
        return sb.toString();
    }
}
