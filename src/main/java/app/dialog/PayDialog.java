package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.event.PayEvent;
import com.zalnolin.yd.net.event.PayResultEvent;
import com.nnjyxr.gaoqingmap.R;

import org.greenrobot.eventbus.EventBus;

import billing.PayClient;

/**
 * Offers the VIP membership to a logged-in user. Paying goes to the payment client; its answer is
 * shown in the dialog and as a toast, and posted as PayResultEvent and PayEvent so the Me tab
 * redraws (after a paid answer, once the login with its unlocked features is fetched again).
 * The dialog closes only on a successful payment.
 */
public class PayDialog extends Dialog {

    public static final String PRODUCT_VIP = "vip";

    private final Activity activity;
    private TextView tvPayResult;

    public PayDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        tvPayResult = findViewById(R.id.tvPayResult);
        findViewById(R.id.tvPayCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvPayOk).setOnClickListener(this::onPayClick);
    }

    private void onPayClick(View view) {
        PayClient.pay(activity, PRODUCT_VIP, this::onPayResult);
    }

    private void onPayResult(boolean paid, String message) {
        tvPayResult.setVisibility(View.VISIBLE);
        tvPayResult.setText(message);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (paid) {
            // The server now lists the paid features: fetch the login again before the screens redraw.
            CacheUtils.UserPassword user = CacheUtils.getUserPassword();
            HttpReqManager.logNet(user.getUserName(), user.getPassword(), () -> postResult(true));
            dismiss();
        } else {
            postResult(false);
        }
    }

    private void postResult(boolean paid) {
        EventBus.getDefault().post(new PayResultEvent(paid));
        EventBus.getDefault().post(new PayEvent(paid));
    }
}
