// Stand-in for the payment service (billing SDK), which no registry serves. Written from the
// app's callers; not the vendor's code. It never takes a payment: every purchase is unpaid.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Payment client. Always answers "unpaid"; only test code in package {@code billing} may flip
 * {@link #answersPaid}.
 */
public class PayClient {

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    /** The only switch; false in the app. */
    static boolean answersPaid = false;

    /** Answers on the main thread. */
    public static void pay(Activity activity, String product, Callback cb) {
        boolean paid = answersPaid;
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(paid, paid ? "支付成功" : "支付未完成"));
    }
}
