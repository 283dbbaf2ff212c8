// Stand-in for Google Play Billing (billingclient), which cannot be had here: the store answers unpaid.
package flow;

import java.util.ArrayList;
import java.util.List;

import updates.UpdateParams;

/** Stand-in for the purchase flow params. */
public class FlowParams {
    public boolean packageNameSet;
    public UpdateParams updateParams;
    public ArrayList skuDetailsList;
    public List productParamsList;

    public FlowParams(int kind) {
    }
}
