/*
 * Shared app actions: building an AdMob ad request that marks the listed test devices, sending the
 * user to the app's store page, and showing an alert dialog with up to three buttons whose
 * Runnables run before the dialog is dismissed.
 */
package net.syrarix.hijaiyah.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;

public class AppHelper {

    public static AdRequest createAdRequest(){
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        // Each id in TestDeviceIds is registered, so those devices receive test ads instead of
        // live ones.
        for(String deviceId: TestDeviceIds.testDeviceIds)
            adBuilder.addTestDevice(deviceId);

        return adBuilder.build();
    }

    public static void rateApp(Activity activity){
        String appPackageName = activity.getApplicationContext().getPackageName();
        // The market: scheme opens the store app; if no activity handles it, the web store URL is
        // used instead, and both use request code 99.
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)), 99);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/details?id=" + appPackageName)), 99);
        }
    }

    /**
     * pFunction is run without a null check and nButton is compared with equals, so neither may be
     * null, while nFunction and nuFunction may be null. The neutral button appears only when
     * showNeutralDialog is true.
     */
    public static void showDialog(Context ctx, String title, String message, String pButton, String nButton, boolean cancelable, final Runnable pFunction, final Runnable nFunction, boolean showNeutralDialog, String neutralCaption, final Runnable nuFunction){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setTitle(title).setMessage(message);

        dialogBuilder.setPositiveButton(pButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                pFunction.run();
                dialog.dismiss();
            }
        });

        // "-" means no negative button
        if(!nButton.equals("-")){
            dialogBuilder.setNegativeButton(nButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(nFunction != null) {
                        nFunction.run();
                    }
                    dialog.dismiss();
                }
            });
        }

        if(showNeutralDialog){
            dialogBuilder.setNeutralButton(neutralCaption, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if(nuFunction != null) {
                        nuFunction.run();
                    }
                    dialog.dismiss();
                }
            });
        }

        dialogBuilder.setCancelable(cancelable);

        AlertDialog alertDialog = dialogBuilder.create();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog pass to the windows behind it.
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        alertDialog.show();
    }
}
