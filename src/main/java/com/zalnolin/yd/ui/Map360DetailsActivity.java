/*
 * Shows one map image from local storage in a zoomable SubsamplingScaleImageView and lets the user
 * save a copy into a folder named after the app on external storage. The map arrives as a JSON
 * string extra and is parsed once in initView. Saving passes through gates in order: a VIP hint
 * when payment is required, otherwise a confirm dialog. positiveDatas then checks login and
 * feature access, asks for the storage permission and copies the file on a background thread,
 * posting every toast back to the main thread. Zooming in hides the top bar, and zooming back out
 * restores it.
 */
package com.zalnolin.yd.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.dialog.PayDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import lib.permission.request.PermissionRequester;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalnolin.yd.MyApplication;
import com.zalnolin.yd.databinding.ActivityMapDetails222Binding;
import com.zalnolin.yd.dialog.DialogVipHint;
import com.zalnolin.yd.model.MapGroup;
import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.constants.FeatureEnum;
import com.zalnolin.yd.net.util.GsonUtil;
import com.zalnolin.yd.net.util.PublicUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.nnjyxr.gaoqingmap.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Map360DetailsActivity extends BaseActivity<ActivityMapDetails222Binding> {

    /**
     * Parsed from the "map" extra in initView. The image shown and the file copied on save both
     * come from its local storage file, and its title names the saved copy.
     */
    private MapGroup.MapSubGroup.MapListBean map;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The same callback goes to both onPositive and onNegative and tells the buttons apart by DialogAction.
     */
    private void onSaveClick(MaterialDialog.SingleButtonCallback callback, View view) {
        // When payment is required, the confirm dialog is skipped entirely and the VIP hint's
        // result decides what happens.
        if (CacheUtils.isNeedPay()) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setCallBack((result) -> {
                onVipHintResult(result);
            });
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            MaterialDialog.Builder mVipTip = new MaterialDialog.Builder(this);
            mVipTip.theme(Theme.LIGHT);
            mVipTip.title("保存到相册");
            mVipTip.content("启奏皇上，确定要保存吗？");
            mVipTip.positiveText("确定");
            mVipTip.negativeText("取消");
            mVipTip.onPositive(callback);
            mVipTip.onNegative(callback);
            mVipTip.build().show();
        }

    }

    /**
     * A result of "1" goes straight to positiveDatas. There is no dialog to dismiss, so null is
     * passed.
     */
    private void onVipHintResult(String result) {
        if (result.equals("1")) {
            positiveDatas((MaterialDialog) null);
        }

    }

    /**
     * Three outcomes, checked in order. With no stored user name, the login screen opens. With
     * MAP_VR access or no payment requirement, the permission request and the save follow.
     * Otherwise the confirm dialog, if there is one, is closed and the payment dialog opens.
     */
    private void positiveDatas(MaterialDialog dialog) {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            startActivity(new Intent(Map360DetailsActivity.this, LginActivity.class));
            ToastUtils.showShortToast(Map360DetailsActivity.this, "请先登录");
        } else if (CacheUtils.canUse(FeatureEnum.MAP_VR) || !CacheUtils.isNeedPay()) {
            (new PermissionRequester(Map360DetailsActivity.this)).request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).subscribe((grant) -> {
                onPermissionResult(grant);
            });
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }

            new PayDialog(Map360DetailsActivity.this) {
            }.show();
        }

    }

    /**
     * The permission request reports its result here. Only a granted permission starts the copy; a
     * refusal shows a failure toast.
     */
    private void onPermissionResult(Boolean grant) throws Throwable {
        if (grant) {
            saveImage();
        } else {
            Toast.makeText(this, "保存失败，请开启存储权限！", Toast.LENGTH_SHORT).show();
        }

    }

    private void saveImage() {
        (new Thread() {
            public void run() {
                // The folder sits at the root of external storage, is named by
                // PublicUtil.getAppName, and is created along with its parents on the first save.
                File saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PublicUtil.getAppName(Map360DetailsActivity.this));
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                // The name comes from the title's hashCode, so the same title always maps to the
                // same file and a second save finds the earlier copy instead of copying again. A
                // negative hash simply gives a name with a leading minus sign.
                File newFile = new File(saveDir, map.getTitle().hashCode() + ".png");
                if (newFile.exists()) {
                    // Toasts must run on the main thread, so every result from this worker thread
                    // is posted through the image view.
                    viewBinding.imageView.post(() -> {
                        showSaved(newFile);
                    });
                } else {
                    // try-with-resources closes only the input stream it declares; the output
                    // stream is handed to FileUtils.copy.
                    try (FileInputStream in = new FileInputStream(map.getLocalStorageFile())) {
                        FileUtils.copy(in, new FileOutputStream(newFile));
                    } catch ( Exception e) {
                        e.printStackTrace();
                        // A partial copy would pass as saved next time, so it goes.
                        newFile.delete();
                        viewBinding.imageView.post(() -> Toast.makeText(MyApplication.getInstance(), "保存失败", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    viewBinding.imageView.post(() -> {
                        // Asks the media scanner to index the new file so that it shows up in
                        // gallery apps.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(newFile));
                        MyApplication.getInstance().sendBroadcast(intent);
                        Toast.makeText(MyApplication.getInstance(), "保存成功" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    });
                }

            }

            private void showSaved(File newFile) {
                Toast.makeText(Map360DetailsActivity.this, "保存成功" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        }).start();

    }

    /**
     * The map must be passed as the JSON form of MapListBean, because initView parses the extra
     * into that class with GsonUtil.
     */
    public static void startIntent(Context context, String map) {
        Intent intent = new Intent(context, Map360DetailsActivity.class);
        intent.putExtra("map", map);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            String mapGson = getIntent().getStringExtra("map");
            map = GsonUtil.fromJson(mapGson, MapGroup.MapSubGroup.MapListBean.class);
        }

        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        viewBinding.imageView.setPanLimit(3);
        viewBinding.imageView.setImage(ImageSource.uri(map.getLocalStorageFile().getAbsolutePath()));
        viewBinding.backButton.setOnClickListener(this::onBackClick);
        // Slides the top bar away when zooming in past the initial scale and brings it back on zooming out.
        viewBinding.imageView.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            // Set from the first scale reported and used as the baseline for the 0.4 threshold.
            public float initialScale = -1F;
            // Starts at 0, so the first callback always counts as zooming in. At that moment the
            // scale equals the baseline, so the bar does not move.
            public float lastScale;
            public boolean zoomingIn;
            // hidden and shown record which animation ran last, so each direction starts its
            // animation once per crossing rather than on every scale event.
            public boolean hidden;
            public boolean shown;

            @Override
            public void onScaleChanged(float newScale, int origin) {
                if (initialScale == -1F) {
                    initialScale = newScale;
                }

                if (newScale != lastScale) {
                    zoomingIn = newScale - lastScale > 0;
                    // Example with a baseline of 1.0: zooming in to 1.4 or more slides the bar up
                    // by its own height over 300 ms, and zooming out below 1.4 slides it back.
                    // Zooming in below the threshold, or out above it, does nothing.
                    if (zoomingIn && newScale - initialScale >= 0.4F && !hidden) {
                        hidden = true;
                        shown = false;
                        viewBinding.topBar.animate().translationY(-viewBinding.topBar.getHeight()).setDuration(300L).start();
                    } else if (!zoomingIn && newScale - initialScale < 0.4F && !shown) {
                        hidden = false;
                        shown = true;
                        viewBinding.topBar.animate().translationY(0.0F).setDuration(300L).start();
                    }
                }

                lastScale = newScale;
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {

            }
        });
        // Negative only closes the dialog. Positive hands the dialog to positiveDatas, which
        // closes it only on the payment path.
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                switch(action) {
                    case NEGATIVE:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    case POSITIVE:
                        positiveDatas(dialog);
                }

            }
        };
        viewBinding.saveButton.setOnClickListener((view) -> {
            onSaveClick(callback, view);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // recycle frees the view's decoded bitmaps. Any exception is only printed, so teardown
            // continues.
            viewBinding.imageView.recycle();
        } catch ( Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // showAd is called again on each resume, with this screen's own ad container.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_details222;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
