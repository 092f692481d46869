/*
 * Reports whether the device has a connected network and offers static screen helpers. uiInvisible
 * blocks touches on the window and lays a translucent full-screen overlay with a spinner over the
 * content; the overlay is tagged so only one is added. uiVisible lifts the touch block and removes
 * that overlay, and myLoader chooses between the two. setupUI walks a view tree so that touches
 * outside text fields hide the soft keyboard. The screen helpers do nothing when given a Context
 * that is not an Activity.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Connectivity check plus the shared screen helpers: uiInvisible hides the screen behind a progress
 * overlay and blocks touches, uiVisible removes it again.
 */
public class InternetConnectionDetector {
    private static final String LOADER_TAG = "uiLoader";
    private final Context context;

    public InternetConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectedToInternet() {
        // A missing ConnectivityManager and no active network both count as offline. A connected
        // network does not prove the internet itself is reachable.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Shows the connection error itself when offline.
    public boolean isConnectedToInternet(Activity activity, AlertDialogManager alert) {
        if (isConnectedToInternet())
            return true;
        alert.showAlertDialog(activity, "Internet Connection Error", "Please connect to Internet", false);
        return false;
    }

    // Hides the soft keyboard when anything outside an EditText under view is touched.
    @SuppressLint("ClickableViewAccessibility")
    public static void setupUI(View view) {
        if (!(view instanceof EditText)) {
            // Returns false so each view still handles the touch normally. EditTexts get no
            // listener, so tapping them keeps the keyboard open. Any touch listener already set on
            // the other views is replaced.
            view.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            // Recurses into every child, so only views already in the tree when this runs are
            // covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setupUI(((ViewGroup) view).getChildAt(i));
        }
    }

    public static void uiInvisible(Context context) {
        if (!(context instanceof Activity))
            return;
        Activity activity = (Activity) context;
        // runOnUiThread lets background threads call this, and the work runs at once when already
        // on the main thread.
        activity.runOnUiThread(() -> {
            // The flag is set before the duplicate check, so a repeated call still blocks touches
            // even though no second overlay is added.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || content.findViewWithTag(LOADER_TAG) != null)
                return;
            FrameLayout overlay = new FrameLayout(activity);
            overlay.setTag(LOADER_TAG);
            // Clickable so the overlay itself also swallows taps.
            overlay.setClickable(true);
            // ARGB color: white with alpha 0xCC (204 of 255), about 80% opaque.
            overlay.setBackgroundColor(0xCCFFFFFF);
            overlay.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public static void uiVisible(Context context) {
        if (!(context instanceof Activity))
            return;
        Activity activity = (Activity) context;
        activity.runOnUiThread(() -> {
            // Clearing the flag and removing the overlay each happen independently, so uiVisible
            // can be called when no loader is showing.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ViewGroup content = activity.findViewById(android.R.id.content);
            View overlay = content == null ? null : content.findViewWithTag(LOADER_TAG);
            if (overlay != null)
                content.removeView(overlay);
        });
    }

    // visible true restores the screen, false shows the loader.
    public static void myLoader(Activity activity, boolean visible) {
        if (visible)
            uiVisible(activity);
        else
            uiInvisible(activity);
    }
}
