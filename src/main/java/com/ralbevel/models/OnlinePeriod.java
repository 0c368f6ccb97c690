/*
 * Holds one online session as Firebase reads and writes it. It has string fields for when the
 * session started and ended, a last-seen string and a nested Duration. Both classes have an empty
 * public constructor and getter and setter pairs, so Firebase can map stored properties onto them.
 * Stored properties without a matching member are ignored. Duration can also render itself as
 * readable text through getMessage.
 */
package com.ralbevel.models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class OnlinePeriod {
    private String availableDate;
    private String availableEntry;
    private String availableTime;
    private String unavailableEntry;
    private String unavailableTime;
    private Duration duration;
    private String lastseen;

    public OnlinePeriod() {
    }

    public OnlinePeriod(String availableTime, String unavailableTime, String availableEntry, String unavailableEntry, String availableDate, Duration duration, String lastseen) {
        this.availableTime = availableTime;
        this.unavailableTime = unavailableTime;
        this.availableEntry = availableEntry;
        this.unavailableEntry = unavailableEntry;
        this.availableDate = availableDate;
        this.duration = duration;
        this.lastseen = lastseen;
    }

    public String getAvailableDate() {
        return this.availableDate;
    }

    public String getAvailableEntry() {
        return this.availableEntry;
    }

    public String getAvailableTime() {
        return this.availableTime;
    }

    public Duration getDuration() {
        return this.duration;
    }

    public String getLastseen() {
        return this.lastseen;
    }

    public String getUnavailableEntry() {
        return this.unavailableEntry;
    }

    public String getUnavailableTime() {
        return this.unavailableTime;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public void setAvailableEntry(String availableEntry) {
        this.availableEntry = availableEntry;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setLastseen(String lastseen) {
        this.lastseen = lastseen;
    }

    public void setUnavailableEntry(String unavailableEntry) {
        this.unavailableEntry = unavailableEntry;
    }

    public void setUnavailableTime(String unavailableTime) {
        this.unavailableTime = unavailableTime;
    }

    /**
     * Length of the period split into days, hours, minutes and seconds, each held as a Double,
     * plus its own last-seen string.
     */
    @IgnoreExtraProperties
    public static class Duration {
        Double days;
        Double hours;
        Double minutes;
        Double seconds;
        String lastseen;

        public Duration() {
        }

        public Duration(Double days, Double hours, Double minutes, Double seconds, String lastseen) {
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.lastseen = lastseen;
        }

        /**
         * Days is returned as the stored Double, while hours, minutes and seconds are truncated to
         * int by their getters.
         */
        public Double getDays() {
            return this.days;
        }

        /**
         * Truncates instead of rounding, so 2.9 hours reads as 2. The field must be set, because
         * intValue is called on the Double.
         */
        public int getHours() {
            return this.hours.intValue();
        }

        public String getLastseen() {
            return this.lastseen;
        }

        /**
         * Builds text such as "1 days and 5 minutes and 3 seconds" from days 1.0, hours 0.0,
         * minutes 5.7 and seconds 3.2. Days, hours and minutes are added only when above zero,
         * every value is truncated, and seconds always ends the text, even when zero. All four
         * fields must be non-null, because each is unboxed or converted.
         */
        public String getMessage() {
            String str = this.days > 0.0d ? "" + this.days.intValue() + " days and " : "";
            if (this.hours > 0.0d) {
                str = str + this.hours.intValue() + " hours and ";
            }
            if (this.minutes > 0.0d) {
                str = str + this.minutes.intValue() + " minutes and ";
            }
            return str + this.seconds.intValue() + " seconds";
        }

        public int getMinutes() {
            return this.minutes.intValue();
        }

        public int getSeconds() {
            return this.seconds.intValue();
        }

        public void setDays(Double days) {
            this.days = days;
        }

        public void setHours(Double hours) {
            this.hours = hours;
        }

        public void setLastseen(String lastseen) {
            this.lastseen = lastseen;
        }

        public void setMinutes(Double minutes) {
            this.minutes = minutes;
        }

        public void setSeconds(Double seconds) {
            this.seconds = seconds;
        }
    }
}
