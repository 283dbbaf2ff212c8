// Stand-in for an obfuscated Material Components date-picker internal (R8 name; the real class and its members are not public); only the members the app calls.
package com.google.android.material.datepicker;

/** Stand-in: CalendarConstraints with its start month. */
public class b_2 {
    public l_2 p;
}
