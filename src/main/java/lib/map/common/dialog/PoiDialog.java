/*
 * Shows one place in a dialog built from dialog_poi. setPoi must be called before the dialog is
 * first shown, because onCreate reads the poi at once to fill its three text views. Cancel closes
 * the dialog. Share sends the name, the address and the same coordinate line as one text, then
 * closes the dialog.
 */
package lib.map.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.model.PoiModel;

import app.util.ShareUtils;

/**
 * Shows a place's name, address and coordinates, and shares them as text (ACTION_SEND).
 */
public class PoiDialog extends Dialog {

    private final Activity activity;
    /**
     * Must be set before show(); onCreate reads it directly.
     */
    private PoiModel poi;

    public PoiDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poi);
        ((TextView) findViewById(R.id.tvPoiName)).setText(poi.getName());
        ((TextView) findViewById(R.id.tvPoiAddress)).setText(poi.getAddress());
        ((TextView) findViewById(R.id.tvPoiLatLng)).setText(getLatLngText());
        findViewById(R.id.tvPoiCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvPoiShare).setOnClickListener(this::share);
    }

    private String getLatLngText() {
        // Latitude comes first, then longitude, both in the dialog's coordinate line and in the
        // shared text.
        return "纬度：" + poi.getLatitude() + "  经度：" + poi.getLongitude();
    }

    private void share(View view) {
        // Shares through the activity rather than the dialog's context, then dismisses the dialog.
        ShareUtils.share(activity, poi.getName() + "\n" + poi.getAddress() + "\n" + getLatLngText());
        dismiss();
    }
}
