/*
 * Wraps one epoch-millisecond timestamp that travels through Android Parcels as a single long.
 * Each constructor except the Parcel one falls back to the current time when given a null source
 * or a non-positive value.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

import app.push.internal.DatetimeCreator;

import java.util.Calendar;
import java.util.Date;

public class Datetime implements Parcelable {

    private long timeMillis;

    public static long now() {
        return System.currentTimeMillis();
    }

    public Datetime() {
        timeMillis = now();
    }

    public Datetime(long timeMillis) {
        // Zero or negative input is treated as unset: new Datetime(0) holds now().
        if (timeMillis <= 0) this.timeMillis = now();
        else this.timeMillis = timeMillis;
    }

    public Datetime(Date date) {
        if (date == null) timeMillis = now();
        else timeMillis = date.getTime();
    }

    public Datetime(Calendar calendar) {
        if (calendar == null) timeMillis = now();
        else timeMillis = calendar.getTimeInMillis();
    }

    public Date getDate() {
        return new Date(timeMillis);
    }

    public long getTime() {
        return timeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }

    /**
     * Reads the one long written by writeToParcel; the two must stay in step.
     */
    public Datetime(Parcel in) {
        this.timeMillis = in.readLong();
    }

    public static final Creator<Datetime> CREATOR = new DatetimeCreator();
}
