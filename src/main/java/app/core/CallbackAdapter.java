/*
 * Implements several unrelated callback interfaces in one class, and the kind given at
 * construction picks how each one behaves. dispatch forwards a stage event to the listener method
 * that kind selects. apply answers Outcome.PROCEED for any source, and accept throws for every
 * input. The purchase callback reads static defaults from two activities. In kind 6 it also logs
 * an empty message under tag gf when the billing response code is 0 and a list is present.
 */
package app.core;

import android.util.Log;

import app.billing.PurchasesUpdatedListener;

import com.android.billingclient.api.BillingResult;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;

import hooks.Hook;
import streams.ByteSource;
import streams.Outcome;
import transitions.ListenerNotifier;
import transitions.Stage;
import transitions.StageListener;
import visitors.ResultFunction;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class CallbackAdapter implements ListenerNotifier, PurchasesUpdatedListener, Consumer, ResultFunction, Hook {
    /**
     * Fixed at construction; each interface method switches on it, and a value outside a method's
     * listed cases falls to that method's default branch.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 6:
                int num = MainActivity.defaultValue;
                if (billingResult.responseCode == 0 && list != null) {
                    Log.d("gf", "");
                    return;
                }
                return;
            default:
                int num2 = PurchaseActivity.DEFAULT_RESPONSE_CODE;
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 9:
                ByteSource source = (ByteSource) value;
                // Kind 9 throws whatever the value is; the message formats Integer.MAX_VALUE with
                // the default locale's grouping separators, e.g. 2,147,483,647.
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.valueOf(Integer.MAX_VALUE)));
            // Other kinds cast the value to Map.Entry and touch its key, so a non-entry value
            // fails with ClassCastException and a null key with NullPointerException before the
            // explicit throw is reached.
            default:
                ((Map.Entry) value).getKey().getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public void dispatch(StageListener listener, Stage stage) {

        // Kinds 1 to 3 pass the stage to onStart, onEnd and onCancel, while kind 4 and every other
        // kind call onPause or onResume, which take no stage.
        switch (this.kind) {
            case 1:
                listener.onStart(stage);
                return;
            case 2:
                listener.onEnd(stage);
                return;
            case 3:
                listener.onCancel(stage);
                return;
            case 4:
                listener.onPause();
                return;
            default:
                listener.onResume();
                return;
        }
    }

    @Override
    public Object apply(ByteSource source) {
        return Outcome.PROCEED;
    }
}
