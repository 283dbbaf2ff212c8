// Stand-in for an obfuscated Material Components date-picker internal (R8 name; the real class and its members are not public); only the members the app calls.
package com.google.android.material.datepicker;

import java.util.Calendar;

/** Stand-in: Month, a calendar pinned to one month. */
public class l_2 {
    public final Calendar p;

    public l_2(Calendar calendar) {
        this.p = calendar;
    }

    /** Stand-in: the number of months from this month to the other. */
    public int d(l_2 other) {
        return (other.p.get(Calendar.YEAR) - p.get(Calendar.YEAR)) * 12 + other.p.get(Calendar.MONTH) - p.get(Calendar.MONTH);
    }
}
