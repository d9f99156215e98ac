/*
 * Mutable holder for one picked date and time, Serializable so it can be passed whole between
 * screens; each setter stores its value unchanged, and nothing checks ranges or keeps the six
 * fields consistent with each other.
 */
package com.evdatec.eduaiclass.bean;

import java.io.Serializable;

/**
 * A picked date and time. month is 0-based and weekday is Calendar.DAY_OF_WEEK, as Calendar gives them.
 */
public class DateBean implements Serializable {

    int year;
    /**
     * Kept 0-based, so display code must add one: a stored 0 is shown as month 1.
     */
    int month;
    int day;
    int weekday;
    int hour;
    int minute;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
