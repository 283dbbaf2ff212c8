// Stand-in for an obfuscated Material Components date-picker internal (R8 name; the real class and its members are not public); only the members the app calls.
package com.google.android.material.datepicker;

/** Stand-in: MonthsPagerAdapter with its calendar constraints. */
public class p_2 {
    public b_2 s;
}
