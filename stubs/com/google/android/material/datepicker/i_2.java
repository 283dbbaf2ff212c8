// Stand-in for an obfuscated Material Components date-picker internal (R8 name; the real class and its members are not public); only the members the app calls.
package com.google.android.material.datepicker;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in: MaterialCalendar with its month list, current month and month header. */
public class i_2 {
    public RecyclerView q0;
    public l_2 m0;
    public TextView v0;

    /** Stand-in: scrolls the month list to the given position. */
    public void L(int position) {
        q0.scrollToPosition(position);
    }
}
