// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package errors;

import java.util.Iterator;

/** Stand-in for the error raised when a legacy sku entry is met. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static ClassCastException castFailure(Iterator iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }
}
