/*
 * Shows SweetAlertDialog popups for messages, confirmations and navigation, and checks whether a
 * login session has run out. Every message is wrapped in a <p> element before it is displayed, and
 * in most methods a Boolean status chooses between the dialog type codes 2 and 3. Confirm handlers
 * that end in finish() cast the context to Activity, so those methods need an Activity context.
 * sessionOut stands apart from the dialogs: it reads session times from SharedPreferencesClass and
 * then either logs out to LoginActivity or refreshes the stored start time.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;

public class AlertDialogManager {

    /**
     * Confirming closes the dialog and finishes the calling Activity; a non-Activity context makes
     * the cast throw ClassCastException.
     */
    public void showAlertDialogFinish(final Context context, String title, String message, String buttonText, Boolean status) {
        new cn.pedant.SweetAlert.SweetAlertDialog(context, status ? 2 : 3)
                .setTitleText(title)
                .setContentText("<p>" + message + "</p>")
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        sDialog.dismiss();
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /**
     * Back presses and outside touches cannot dismiss this dialog. Confirming opens LoginActivity
     * with loginModule "00" but leaves the current Activity running beneath it.
     */
    public void showExceptionAlertDialog(final Context context, String title, String message, Boolean status) {
        final SweetAlertDialog alert = new SweetAlertDialog(context, status ? 2 : 3);
        alert.setTitleText(title);
        alert.setContentText("<p>" + message + "</p>");
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                alert.dismissWithAnimation();
                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "00");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * A plain non-cancelable message; confirming only closes it.
     */
    public void showAlertDialog(final Context context, String title, String message, Boolean status) {
        final SweetAlertDialog alert = new SweetAlertDialog(context, status ? 2 : 3);
        alert.setTitleText(title);
        alert.setContentText("<p>" + message + "</p>");
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                alert.dismiss();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }


    /**
     * Confirming opens goNext and finishes the current Activity. The cancel button shows
     * cancelText and has no handler set here.
     */
    public void showAlertDialogIntent(final Context context, String title, String message, String buttonText, String cancelText, Boolean status, final Class goNext) {
        new SweetAlertDialog(context, status ? 2 : 3)
                .setTitleText(title)
                .setContentText("<p>" + message + "</p>")
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        context.startActivity(new Intent(context, goNext));
                        ((Activity) context).finish();
                    }
                })
                .setCancelText(cancelText)
                .show();
    }

    /**
     * Opens moduleClass with one string extra whose key is moduleName and whose value is typeName;
     * moduleName "type" with typeName "bill" gives the extra type=bill. It then finishes the
     * current Activity.
     */
    public void showAlertDialogWithIntentData(final Context context, String title, String message, String buttonText, String moduleName, String typeName, final Boolean status, final Class moduleClass) {
        new SweetAlertDialog(context, status ? 2 : 3)
                .setTitleText(title)
                .setContentText("<p>" + message + "</p>")
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent intent = new Intent(context, moduleClass);
                        intent.putExtra(moduleName, typeName);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                })
                .show();
    }


    /**
     * Both buttons navigate: confirm opens goNext, cancel opens cancelNext, and either one
     * finishes the current Activity.
     */
    public void showAlertDialogIntentBoth(final Context context, String title, String message, String buttonText, String buttonCancel, Boolean status, final Class goNext, final Class cancelNext) {
        new SweetAlertDialog(context, status ? 2 : 3)
                .setTitleText(title)
                .setContentText("<p>" + message + "</p>")
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        context.startActivity(new Intent(context, goNext));
                        ((Activity) context).finish();
                    }
                })
                .setCancelText(buttonCancel)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        context.startActivity(new Intent(context, cancelNext));
                        ((Activity) context).finish();
                    }
                }).show();
    }

    /**
     * Non-cancelable, so the only way out is the confirm button, which opens goNext and finishes
     * the current Activity.
     */
    public void showAlertDialogIntentOnlyConfirm(final Context context, String title, String message, String buttonText, Boolean status, final Class goNext) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, status ? 2 : 3);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText("<p>" + message + "</p>");
        sweetAlertDialog.setConfirmText(buttonText);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                context.startActivity(new Intent(context, goNext));
                sDialog.dismiss();
                ((Activity) context).finish();
            }
        }).show();
    }

    /**
     * Uses the fixed type code 1 and the title "Attention!"; confirming just closes the dialog.
     */
    public void NoNothingAlertDialog(final Context context, String message) {
        new cn.pedant.SweetAlert.SweetAlertDialog(context, 1)
                .setTitleText("Attention!")
                .setContentText("<p>" + message + "</p>")
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A non-cancelable notice with custom button text; confirming closes it without any
     * navigation.
     */
    public void showErrorConfirmAlertDialog(Context context, String titleText, String msg, String buttonText, Boolean status) {
        final SweetAlertDialog alert = new SweetAlertDialog(context, status ? 2 : 3);
        alert.setTitleText(titleText);
        alert.setContentText("<p>" + msg + "</p>");
        alert.setConfirmText(buttonText);
        alert.setCancelable(false);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                alert.dismiss();
                alert.dismissWithAnimation();
            }
        });
        alert.show();
    }

    /**
     * sessionDuration is read as milliseconds and sessionStartTime as epoch seconds, and both must
     * parse as longs or parseLong throws NumberFormatException. Example: duration "600000" gives a
     * 600-second limit. With start 1000 and now 1700, the elapsed 700 exceeds the limit and the
     * user is logged out. At now 1500 the start time moves to 1500 instead, so the limit counts
     * from the last check.
     */
    public void sessionOut(final Context context) {
        SharedPreferencesClass sps = new SharedPreferencesClass(context);
        Long SessionDuration = Long.parseLong(sps.getString("sessionDuration"));
        Long sessionStartTimePref = Long.parseLong(sps.getString("sessionStartTime"));
        Long sessionEndTime = System.currentTimeMillis() / 1000;
        long sessionLastTime = sessionEndTime - sessionStartTimePref;
        if (sessionLastTime > SessionDuration / 1000) {
            // Clears the cached user details before returning to LoginActivity with loginModule
            // "01".
            UserSingleTonDatabase.getInstance().deleteUserDetail();
            Bundle bundle = new Bundle();
            bundle.putString("loginModule", "01");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces the flag set by addFlags, so the intent carries NEW_TASK and
            // CLEAR_TASK. LoginActivity then starts in a fresh task with the old screens removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
            Toast.makeText(context, "Successfully Logout", Toast.LENGTH_LONG).show();
        } else {
            sps.putString("sessionStartTime", String.valueOf(System.currentTimeMillis() / 1000));
            Log.e("appSessionStatus", "Token Updated " + System.currentTimeMillis() / 1000);
        }
    }

    /**
     * Lets a caller run its own action once the user confirms in showDeleteConfirmAlertDialog.
     */
    public interface CommonSweetAlertCallback {
        void confirmSweetButtonClickListener();
    }

    /**
     * Always uses type code 3 with a Cancel button. The callback runs only on confirm, after the
     * dialog is dismissed; cancelling just closes the dialog.
     */
    public void showDeleteConfirmAlertDialog(Context context, String titleText, String msg, String buttonText, final CommonSweetAlertCallback commonSweetAlertCallback) {
        SweetAlertDialog alert = new SweetAlertDialog(context, 3);
        alert.setTitleText(titleText);
        alert.setContentText("<p>" + msg + "</p>");
        alert.setConfirmText(buttonText);
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                sDialog.dismiss();
                commonSweetAlertCallback.confirmSweetButtonClickListener();
            }
        });
        alert.setCancelText("Cancel");
        alert.showCancelButton(true);
        alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                sDialog.dismiss();
            }
        });
        alert.show();
    }

}
