// Stand-in for the WeChat Pay result activity, through which the WeChat Pay service hands a
// payment result back to the app. Payments are not rebuilt here (billing.PayClient answers
// unpaid): this activity takes no payment and reports none; it closes as soon as it starts.
package com.nnjyxr.gaoqingmap.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
