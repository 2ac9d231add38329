/*
 * Groups a list of per-day SignModel entries with an int signInDay. The nested static class
 * describes each entry by a date string, a dayOfWeek int, a long time and an int type.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class SignPageModel {

    /**
     * The list is stored by reference and stays null until setList is called.
     */
    public List<SignModel> list;
    public int signInDay;

    public List<SignModel> getList() {
        return list;
    }

    public int getSignInDay() {
        return signInDay;
    }

    public void setList(List<SignModel> list) {
        this.list = list;
    }

    public void setSignInDay(int signInDay) {
        this.signInDay = signInDay;
    }

    /**
     * Because the class is static nested, entries can be created without an outer SignPageModel
     * instance.
     */
    public static class SignModel {

        public String date;
        public int dayOfWeek;
        public long time;
        public int type;

        public String getDate() {
            return date;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
