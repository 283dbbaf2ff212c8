// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package config;

/** Stand-in for the client's pending-purchases options. */
public class ConfigOption {
    public final int value;

    public ConfigOption(int value) {
        this.value = value;
    }
}
