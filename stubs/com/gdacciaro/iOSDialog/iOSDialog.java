// Stand-in for gdacciaro's iOSDialog, which no registry here serves: only what NextMain calls.
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;

public class iOSDialog {
    AlertDialog alertDialog;

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }
}
