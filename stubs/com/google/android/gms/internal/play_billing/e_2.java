// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the billing library's immutable list (named as the app calls it). */
public class e_2 extends ArrayList<Object> {
    private e_2(Collection<?> elements) {
        super(elements);
    }

    /**
     * Mutable, unlike library's list.
     */
    public static e_2 k(Collection<?> elements) {
        return new e_2(elements);
    }
}
