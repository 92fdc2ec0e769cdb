// Stand-in for gdacciaro's iOSDialog, which no registry here serves: only what NextMain calls,
// on Android's own AlertDialog.
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public class iOSDialogBuilder {
    private final AlertDialog.Builder builder;
    private final iOSDialog dialog = new iOSDialog();
    private boolean boldPositiveLabel;
    private String positiveLabel;
    private iOSDialogClickListener positiveListener;

    public iOSDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public iOSDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        builder.setMessage(subtitle);
        return this;
    }

    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        boldPositiveLabel = bold;
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        positiveLabel = label;
        positiveListener = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        builder.setNegativeButton(label, (d, which) -> listener.onClick(dialog));
        return this;
    }

    public iOSDialog build() {
        SpannableString label = new SpannableString(positiveLabel);
        if (boldPositiveLabel) {
            label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        }
        builder.setPositiveButton(label, (d, which) -> positiveListener.onClick(dialog));
        dialog.alertDialog = builder.create();
        return dialog;
    }
}
