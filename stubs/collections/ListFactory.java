// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package collections;

import com.google.android.gms.internal.play_billing.e_2;

import java.util.Collections;

/** Stand-in for the billing library's immutable-list factory. */
public final class ListFactory {
    private ListFactory() {
    }

    public static e_2 single(Object element) {
        return e_2.k(Collections.singletonList(element));
    }
}
