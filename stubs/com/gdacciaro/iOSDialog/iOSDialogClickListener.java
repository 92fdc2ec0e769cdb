// Stand-in for gdacciaro's iOSDialog, which no registry here serves: only what NextMain calls.
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
