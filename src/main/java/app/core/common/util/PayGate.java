package app.core.common.util;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.PoiModel;

/**
 * The gate in front of a paid feature, and the store of the last location fix.
 */
public class PayGate {

    public interface Callback {
        void onCheck(int type);
    }

    /**
     * Shows the VIP hint; only when the user chooses to unlock ("1") does the callback run, with
     * type 1.
     */
    public static void checkPay(Callback callback, FragmentManager fragmentManager) {
        DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
        dialogVipHint.setCallBack(msg -> {
            if ("1".equals(msg)) {
                callback.onCheck(1);
            }
        });
        dialogVipHint.show(fragmentManager, "DialogVipHint");
    }

    /**
     * Keeps the fix as the app's "my location".
     */
    public static void saveLocation(BDLocation bdLocation) {
        PoiModel poiModel = MyApplication.getInstance().getPoiModel();
        poiModel.setLatitude(bdLocation.getLatitude());
        poiModel.setLongitude(bdLocation.getLongitude());
        poiModel.setName("我的位置");
        poiModel.setCity(bdLocation.getCity());
        poiModel.setAltitude(bdLocation.getAltitude());
        poiModel.setAddress(bdLocation.getAddrStr());
    }
}
