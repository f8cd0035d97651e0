// Stand-in for the prompt dialog of the Android-CircleDialog library (com.mylhyl.circledialog,
// CircleDialog.Builder), which no registry serves. Written from the app's callers; not the
// vendor's code. The UI is built in code.
package lib.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;

/**
 * A dialog with a title, a text and negative/positive buttons, or (with a progress text) a
 * spinner and that text. Built with {@link Builder}.
 */
public class PromptDialog extends BaseCircleDialog {

    public interface OnButtonClickListener {
        /** @return true to close the dialog */
        boolean onClick(View v);
    }

    public interface ConfigTitle {
        void onConfig(TitleParams params);
    }

    public interface ConfigProgress {
        void onConfig(ProgressParams params);
    }

    private static final String TAG = "lib.dialog.core.PromptDialog";

    private Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system without its builder (listeners cannot be saved): close.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (builder == null) {
            return null;
        }
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad / 2);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (builder.titleParams.j) {
                root.addView(divider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (builder.text != null) {
            TextView text = new TextView(context);
            text.setText(builder.text);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, pad, pad, pad);
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.progressText != null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(builder.progressStyle == ProgressParams.STYLE_SPINNER
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            ProgressBar bar = builder.progressStyle == ProgressParams.STYLE_SPINNER
                    ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            if (builder.progressParams.m != 0) {
                bar.setIndeterminateTintList(ColorStateList.valueOf(builder.progressParams.m));
            }
            row.addView(bar, builder.progressStyle == ProgressParams.STYLE_SPINNER
                    ? new LinearLayout.LayoutParams(dp(36), dp(36)) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(context);
            text.setText(builder.progressText);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.DKGRAY);
            text.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            row.addView(text);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.negativeText != null || builder.positiveText != null) {
            root.addView(divider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                buttons.addView(button(context, builder.negativeText, Color.GRAY, builder.negativeListener),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            if (builder.negativeText != null && builder.positiveText != null) {
                buttons.addView(divider(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(context, builder.positiveText, Color.parseColor("#E9AD44"), builder.positiveListener),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        dialog.getWindow().setBackgroundDrawable(background);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * builder.width);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(Context context, String label, int color, OnButtonClickListener listener) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismissAllowingStateLoss();
            }
        });
        return button;
    }

    private View divider(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        return line;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private String title;
        private final TitleParams titleParams = new TitleParams();
        private final ProgressParams progressParams = new ProgressParams();
        private float width = 0.8f;
        private String text;
        private String negativeText;
        private OnButtonClickListener negativeListener;
        private String positiveText;
        private OnButtonClickListener positiveListener;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private String progressText;
        private int progressStyle = ProgressParams.STYLE_SPINNER;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        /** @param width fraction of the screen width */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** A null listener just closes the dialog. */
        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setProgressText(String text) {
            this.progressText = text;
            return this;
        }

        public Builder configProgress(ConfigProgress config) {
            config.onConfig(progressParams);
            return this;
        }

        /** @param style {@link ProgressParams#STYLE_SPINNER} (1) or 0 for a horizontal bar */
        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        /** Shows the dialog; works while the host is stopped (the state loss is allowed). */
        public BaseCircleDialog show(FragmentManager manager) {
            PromptDialog dialog = new PromptDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            manager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
            return dialog;
        }
    }
}
