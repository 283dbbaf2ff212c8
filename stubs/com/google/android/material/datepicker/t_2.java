// Stand-in for an obfuscated Material Components date-picker internal (R8 name; the real class and its members are not public); only the members the app calls.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in: UtcDates, with its time source reference and its UTC day copy. */
public class t_2 {
    public static final AtomicReference a = new AtomicReference();

    /**
     * Keeps time of day, unlike UtcDates.
     */
    public static Calendar a(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(calendar.getTimeInMillis());
        return utc;
    }
}
