/*
 * Builds the app's transaction dialogs and result-screen hand-offs: a confirmation list whose
 * confirm button fires a CallBackForOtp, a full-screen WebView dialog for a web portal, and a
 * receipt dialog that is filled according to a transaction type and can be captured and shared. In
 * the receipt path, downloadReceipt's button captures the receipt layout through
 * loadBitmapFromView into the static bitmap field. createPdf then scales that bitmap, stores it in
 * the media store and offers it through a share chooser. The sendTo methods pack a result into
 * extras for SuccessFailedActivity and finish the caller, so they and createPdf need an Activity
 * as context.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.adapters.AlertLevelValueDialogAdapter;
import com.zenneto.cbbl.model.LabelValuePairModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, and each dialog is built fresh on every call and holds its own views
 * until it is dismissed.
 */
public class ConfirmationDialogClass {
    /**
     * Holds the last receipt snapshot taken by the download button; createPdf reads it and swaps
     * in a scaled copy. loadBitmapFromView must fill it before createPdf runs, and it is one slot
     * shared by every receipt dialog.
     */
    private static Bitmap bitmap;

    /**
     * Single action run when the user confirms: the confirm button in the list dialogs, or the
     * confirmed exit prompt in the web dialog, each time before the dialog is dismissed.
     */
    public interface CallBackForOtp {
        void confirmButtonClick();
    }

    /**
     * Shows a near full-screen, titleless dialog listing the label/value pairs through
     * AlertLevelValueDialogAdapter. Confirm runs the callback and then dismisses; the back icon
     * only dismisses, without calling it.
     */
    public static void confirmDialog(final Context context, List<LabelValuePairModel> lavelValueModels, String titleName, final CallBackForOtp callBackForOtp) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_alert_dialog_layout);
        TextView titleTextView = dialog.findViewById(R.id.title);
        titleTextView.setText(titleName);
        // Sizes the window to 98% of the display each way, truncated to whole pixels; a 1080 by
        // 2340 display gives 1058 by 2293, since 1080*0.98=1058.4 and 2340*0.98=2293.2.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.98);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.98);
        dialog.getWindow().setLayout(width, height);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RecyclerView recyclerView = dialog.findViewById(R.id.list_of_wallet_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AlertLevelValueDialogAdapter adapter = new AlertLevelValueDialogAdapter(lavelValueModels);
        recyclerView.setAdapter(adapter);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs first, and the dialog is dismissed afterwards even if
                // that action opens another screen.
                callBackForOtp.confirmButtonClick();
                dialog.dismiss();
            }
        });

        ImageView back = dialog.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Opens a full-screen, non-cancelable dialog that shows the url in a WebView with JavaScript
     * enabled. The close icon and the back key go back through history first; at the first page
     * they ask for confirmation, and confirming runs the callback and dismisses the dialog.
     */
    public static void webViewDialog(final Activity context, String title, String url, final CallBackForOtp otp) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.web_view_dialog_layout);
        // MATCH_PARENT in both directions makes this dialog cover the whole window, unlike the 98%
        // sizing of the other dialogs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // One AlertDialogManager serves the exit prompt for both the back key and the close icon,
        // as well as the session call made after each page load.
        final AlertDialogManager alert = new AlertDialogManager();
        TextView titleTextView = dialog.findViewById(R.id.title);
        titleTextView.setText(title);
        final WebView webView = (WebView) dialog.findViewById(R.id.guardian_insurance_web_view);
        final ImageView imageView = dialog.findViewById(R.id.btn_close);
        final Button btnAppHome = dialog.findViewById(R.id.btnAppHome);
        // Starts DashboardActivity with NEW_TASK and CLEAR_TOP, so a dashboard already in the task
        // is brought forward and the activities above it are closed.
        btnAppHome.setOnClickListener(v -> {
            Intent intent=new Intent(context, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        });

        // Hides the UI while the page is loading and shows it again once loading completes
        WebChromeClient chromeClient = new WebChromeClient() {
            // Null between loads; a non-null value marks a load that has already hidden the UI.
            ProgressDialog mProgress;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The first progress report of a load creates the holder and hides the UI once;
                // later reports for the same load skip this because the holder is already set.
                if (mProgress == null) {
                    mProgress = new ProgressDialog(context);
                    InternetConnectionDetector.uiInvisible(context);
                }
                mProgress.setMessage("Loading, Please wait.. ");
                // At 100 the UI is restored and the holder is cleared, so the next load, such as a
                // link or redirect, hides the UI again on its first progress report.
                if (newProgress == 100) {
                    InternetConnectionDetector.uiVisible(context);
                    mProgress = null;
                }
            }

        };
        webView.setWebChromeClient(chromeClient);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // If the WebView's current URL differs from the URL that just finished, that URL
                // is loaded again so the view ends on it.
                if (!(webView.getUrl().equals(url))) {
                    webView.loadUrl(url);
                }
                Log.d("TAG", "onPageFinished: " + url);
                // The home button is visible on every page except those whose URL contains the
                // fixed insurance-policies reference prefix, where it is hidden.
                if (!webView.getUrl().contains("https://portal.example/en/microsite/bank/insurance-policies?referenceNo=")) {
                    btnAppHome.setVisibility(View.VISIBLE);
                } else {
                    btnAppHome.setVisibility(View.GONE);
                }
                // Called with the application context after every finished page, not only the
                // first one.
                alert.sessionOut(context.getApplicationContext());
            }
        };
        // Reacts only to key-down events. Other keys and other actions return false, so the event
        // continues on to the dialog.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView keyWebView = (WebView) v;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back first walks the WebView history and consumes the key. At the first page
                    // it opens the exit prompt and still returns false; because the dialog is
                    // non-cancelable, that back press does not close it by itself.
                    if (keyWebView.canGoBack()) {
                        keyWebView.goBack();
                        return true;
                    } else {
                        alert.showDeleteConfirmAlertDialog(context, "Attention", "Are you sure to exit?", "Ok", () -> {
                            otp.confirmButtonClick();
                            dialog.dismiss();
                        });
                    }
                }

            }
            return false;
        });

        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The close icon mirrors the back key: it goes back in history when it can and otherwise
        // asks before exiting.
        imageView.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                alert.showDeleteConfirmAlertDialog(context, "Attention", "Are you sure to exit?", "Ok", () -> {
                    otp.confirmButtonClick();
                    dialog.dismiss();
                });
            }
        });
        // Non-cancelable, so an outside touch or a back press cannot dismiss it; the dialog closes
        // through the confirmed exit prompt.
        dialog.setCancelable(false);
        dialog.show();


    }

    /**
     * Shows the receipt for one transaction: type picks the title, logo, destination label and
     * which rows are visible, the other arguments fill the rows, and the download button shares a
     * snapshot. type, isSuccess, beneficiaryName, destinationBankName, tokenNumberValue and
     * transferTag are dereferenced with equals or toLowerCase, so none may be null. An empty
     * string marks a value as absent.
     */
    public static void downloadReceipt(Context context, String isSuccess, String accountNumber, String amount, String dateTime, String narration, String beneficiaryNameTxt, String beneficiaryName, String bankNameTxt, String destinationBankName, String destinationNo, String refNo, String totalAmount, String type, String transferTag, String transactionFieldName, String destinationBranchNameValue, String destinationRoutingNoValue, String tokenNumberValue, String billNumberValue) {
        final Dialog mDialogView = new Dialog(context);
        mDialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogView.setContentView(R.layout.transaction_receipt);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.98);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.98);
        mDialogView.getWindow().setLayout(width, height);
        mDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog is shown before its views are filled, so every change below applies to the
        // dialog already on screen.
        mDialogView.show();
        ImageView merchantLogo = mDialogView.findViewById(R.id.merchantLogo);

        ConstraintLayout acNameLay = mDialogView.findViewById(R.id.acNameLay);
        ConstraintLayout memberIdLay = mDialogView.findViewById(R.id.memberIdLay);
        ConstraintLayout narrationLayout = mDialogView.findViewById(R.id.narration_layout);
        ConstraintLayout billNumberLayout = mDialogView.findViewById(R.id.billNumber_layout);
        ConstraintLayout destinationAccountLayout = mDialogView.findViewById(R.id.destination_account_layout);
        ConstraintLayout bpVasRemarksLayout = mDialogView.findViewById(R.id.bp_vas_remarks_layout);
        ConstraintLayout destinationBranchNameLayout = mDialogView.findViewById(R.id.destination_branch_name_lay);
        ConstraintLayout destinationRoutingNoLayout = mDialogView.findViewById(R.id.destination_routing_noLay);
        ConstraintLayout tokenLayout = mDialogView.findViewById(R.id.tokenLay);
        TextView textTransferToLbl = mDialogView.findViewById(R.id.textTransferToLbl);
        TextView textTransferTo = mDialogView.findViewById(R.id.textTransferTo);
        TextView bill_numberTv = mDialogView.findViewById(R.id.bill_numberTv);
        TextView destinationLabel = mDialogView.findViewById(R.id.destinationLabel);
        TextView destinationBranchName = mDialogView.findViewById(R.id.destinationBranchName);
        TextView destinationRoutingNo = mDialogView.findViewById(R.id.destinationRoutingNo);
        TextView tokenNumber = mDialogView.findViewById(R.id.tokenNumber);

        // Defaults for when no case sets them: an unmatched type leaves the title and destination
        // label null, while the narration label stays Narration.
        String accountLabelHint = null;
        String narrationLabelHint = "Narration";
        String merchantTitle = null;
        switch (type) {
            case "Own":
                merchantTitle = "Own Account Fund Transfer";
                accountLabelHint="Destination A/C Number";
                break;
            case "CBBPLC":
                merchantTitle = "CBBPLC Account Fund Transfer";
                accountLabelHint="Destination A/C Number";
                break;
            case "Other":
                merchantTitle = "Other Bank Fund Transfer";
                accountLabelHint="Destination A/C Number";
                break;
            case "Rocket":
                merchantTitle = "Transfer to Rocket";
                accountLabelHint="Rocket Number";
                // Only the three wallet cases replace the logo; every other type keeps the image
                // the layout declares.
                merchantLogo.setImageResource(R.drawable.rocket_money_send_icon);
                break;
            case "bKash":
                merchantTitle = "bKash Fund Transfer";
                accountLabelHint="bKash Number";
                merchantLogo.setImageResource(R.drawable.bkash_money_send_icon);
                break;
            case "Nagad":
                merchantTitle = "Nagad Fund Transfer";
                accountLabelHint="Nagad Number";
                merchantLogo.setImageResource(R.drawable.nagad_money_send_icon);
                break;
            case "bp":
                // bp and vas show the member id, account name and remarks rows and hide the
                // destination account row. The narration row is relabelled to carry the
                // destination number, which is filled further down.
                memberIdLay.setVisibility(View.VISIBLE);
                acNameLay.setVisibility(View.VISIBLE);
                bpVasRemarksLayout.setVisibility(View.VISIBLE);
                destinationAccountLayout.setVisibility(View.GONE);
                narrationLabelHint="Destination A/C Number";

                textTransferTo.setText("BP Payment");
                merchantTitle = "BP Payment";
                break;
            case "Top Up":
                accountLabelHint="Mobile Number";
                merchantTitle = "Mobile Recharge";
                textTransferTo.setText("Mobile Recharge");
                break;
            case "CBBPLC Card Payment":
                accountLabelHint="Card Number";
                merchantTitle = "CBBPLC Card Payment";
                break;
            case "Own Credit Card Bill Payment":
                accountLabelHint="Card Number";
                merchantTitle = "Own Card Bill Payment";
                break;
            case "Card Bill Payment":
                merchantTitle = "Credit Card Bill Payment";
                accountLabelHint="Card Number";
                break;
            case "vas":
                memberIdLay.setVisibility(View.VISIBLE);
                acNameLay.setVisibility(View.VISIBLE);
                bpVasRemarksLayout.setVisibility(View.VISIBLE);
                destinationAccountLayout.setVisibility(View.GONE);
                narrationLabelHint="Destination A/C Number";

                textTransferTo.setText("VAS Payment");
                merchantTitle = "Value Added Service";
                break;
            case "bKash QR":
            case "Bangla QR":
                merchantTitle = "QR Payment";
                accountLabelHint="Destination A/C Number";
                break;
            case "QR Cash Withdrawal":
                merchantTitle = "QR Cash Withdrawal";
                accountLabelHint="A/C Number";
                break;
            case "School Payment":
                textTransferTo.setText("School Payment");
                merchantTitle = "Tuition Fee Payment";
                accountLabelHint="A/C Number";
                break;
            case "Traffic Fine":
                // Traffic fine hides the narration row and labels the destination value as a case
                // id.
                narrationLayout.setVisibility(View.GONE);
                merchantTitle = "Traffic Fine Payment";
                accountLabelHint="Traffic Case ID";
                break;
            case "Request to Money":
                merchantTitle = "Request To Pay";
                accountLabelHint="A/C Number";
                break;
            case "Monthly DPS":
                merchantTitle = "Monthly DPS";
                accountLabelHint="Product Name";
                break;
            case "dynamic_utility_payment":
                // Both utility payment variants hide the narration row, show the bill number, and
                // take the destination label from transactionFieldName, so the caller decides how
                // the number is labelled.
                narrationLayout.setVisibility(View.GONE);
                billNumberLayout.setVisibility(View.VISIBLE);
                bill_numberTv.setText(billNumberValue);
                merchantTitle = "Utility Bill Payment";
                accountLabelHint=transactionFieldName;
                break;
            case "dynamic_utility_payment_rafid":
                narrationLayout.setVisibility(View.GONE);
                billNumberLayout.setVisibility(View.VISIBLE);
                bill_numberTv.setText(billNumberValue);
                merchantTitle = "Utility Bill Payment";
                accountLabelHint=transactionFieldName;
                break;

        }

        TextView merchantAddress = mDialogView.findViewById(R.id.merchantAddress);
        merchantAddress.setText(merchantTitle);
        final ImageView successImage = mDialogView.findViewById(R.id.successImage);
        final ImageView imageViewClose = mDialogView.findViewById(R.id.close);
        final Button downloadReceipt = mDialogView.findViewById(R.id.downloadReceipt);
        final LinearLayout linearLayout = (LinearLayout) mDialogView.findViewById(R.id.linearLayout);
        TextView accountNoReceipt = mDialogView.findViewById(R.id.accountNumberReceipt);
        accountNoReceipt.setText(accountNumber);
        TextView amountReceipt = mDialogView.findViewById(R.id.amountReceipt);
        // The amount goes through Configuration.changeAnnotation and is then prefixed with BDT;
        // the total amount further down is formatted the same way.
        amountReceipt.setText("BDT "+ Configuration.changeAnnotation(amount));
        TextView transactionDateTime = mDialogView.findViewById(R.id.transactionDateTimeReceipt);
        transactionDateTime.setText(dateTime);

        TextView narrationReceipt = mDialogView.findViewById(R.id.narrationReceipt);
        // For bp and vas the narration row shows destinationNo and the caller's narration moves to
        // the remarks row. For example, type vas with destinationNo 123 and narration "fee" shows
        // 123 under Destination A/C Number and fee under Remarks.
        if (type.equals("bp") || type.equals("vas")) {
            narrationReceipt.setText(destinationNo);
            TextView bpvasRemarksTxt = mDialogView.findViewById(R.id.bp_vas_remarks_txt);
            TextView bpvasRemarksReceipt = mDialogView.findViewById(R.id.bp_vas_remarks_receipt);
            bpvasRemarksTxt.setText("Remarks");
            bpvasRemarksReceipt.setText(narration);
        } else {
            narrationReceipt.setText(narration);
        }

        TextView narrationtxt = mDialogView.findViewById(R.id.narrationtxt);
        narrationtxt.setText(narrationLabelHint);
        ConstraintLayout destination = (ConstraintLayout) mDialogView.findViewById(R.id.destination);
        ConstraintLayout beneficiary = (ConstraintLayout) mDialogView.findViewById(R.id.beneficiary);
        TextView beneficiaryNameLabel = mDialogView.findViewById(R.id.beneficiaryNameLebel);
        beneficiaryNameLabel.setText(beneficiaryNameTxt);
        TextView beneficiaryNameReceipt = mDialogView.findViewById(R.id.beneficiaryName);
        beneficiaryNameReceipt.setText(beneficiaryName);
        TextView destinationBankNameLabel = mDialogView.findViewById(R.id.destinationBankLebel);
        destinationBankNameLabel.setText(bankNameTxt);
        TextView destinationBankNameReceipt = mDialogView.findViewById(R.id.destinationBank);
        destinationBankNameReceipt.setText(destinationBankName);
        // For bp and vas the beneficiary block is hidden and the account name row shows
        // beneficiaryName, falling back to Configuration.biller_name when that is empty.
        if (type.equals("bp") || type.equals("vas")) {
            beneficiary.setVisibility(View.GONE);
            TextView acName = mDialogView.findViewById(R.id.acName);
            if (beneficiaryName.equals("")) {
                acName.setText(Configuration.biller_name);
            } else {
                acName.setText(beneficiaryName);
            }
        }
        // The token row keeps its layout visibility unless a non-empty token is passed.
        if (!tokenNumberValue.equals("")) {
            tokenLayout.setVisibility(View.VISIBLE);
            tokenNumber.setText(tokenNumberValue);
        }
        // Other-bank transfers with a bank name show the destination block plus the branch and
        // routing rows. This check runs before the bp/vas one, which hides the destination block
        // for those two types.
        if (type.equals("Other") && !destinationBankName.equals("")) {
            destination.setVisibility(View.VISIBLE);
            destinationBranchNameLayout.setVisibility(View.VISIBLE);
            destinationRoutingNoLayout.setVisibility(View.VISIBLE);
            destinationBankNameReceipt.setText(destinationBankName);
            destinationBranchName.setText(destinationBranchNameValue);
            destinationRoutingNo.setText(destinationRoutingNoValue);
        }
        if (type.equals("bp") || type.equals("vas")) {
            destination.setVisibility(View.GONE);
            TextView memberId = mDialogView.findViewById(R.id.memberId);
            // For bp and vas the member id row shows destinationBankName, or
            // StaticVariable.PB_CIV_ID when that is empty.
            if (destinationBankName.equals("")) {
                memberId.setText(StaticVariable.PB_CIV_ID);
            } else {
                memberId.setText(destinationBankName);
            }
        }
        // Set after the switch so every type, including the utility cases, gets the label chosen
        // above; it is null when the type matched no case.
        destinationLabel.setText(accountLabelHint);
        TextView destinationNumberReceipt = mDialogView.findViewById(R.id.destinationNumberReceipt);
        destinationNumberReceipt.setText(destinationNo);
        TextView referenceNoReceipt = mDialogView.findViewById(R.id.referenceNoReceipt);
        referenceNoReceipt.setText(refNo);
        TextView totalAmountReceipt = mDialogView.findViewById(R.id.totalAmountReceipt);
        totalAmountReceipt.setText("BDT "+Configuration.changeAnnotation(totalAmount));

        ConstraintLayout transfer_tag = mDialogView.findViewById(R.id.transfer_tag);

        // An empty transferTag hides the whole tag row. A non-empty one overwrites any text the
        // switch put there; for example Top Up sets Mobile Recharge, but a transferTag of
        // "Recharge" leaves Recharge.
        if (transferTag.equals("")) {
            transfer_tag.setVisibility(View.GONE);
        } else {
            textTransferTo.setText(transferTag);
        }
        // Case-insensitive: Y or y shows the success seal, and any other value, including an empty
        // one, shows the failed seal.
        if (isSuccess.toLowerCase().equals("y")) {
            successImage.setImageResource(R.drawable.successseal);
        } else {
            successImage.setImageResource(R.drawable.failedseal);
        }
        downloadReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon is hidden while the layout is drawn so it is left out of the
                // snapshot, and it is shown again once createPdf returns.
                imageViewClose.setVisibility(View.GONE);
                // Captures the layout at its current laid-out size. A zero width or height would
                // make Bitmap.createBitmap throw, so this relies on the dialog being laid out by
                // the time of the click.
                bitmap = loadBitmapFromView(linearLayout, linearLayout.getWidth(), linearLayout.getHeight());
                // Reads the user id from the LoginActivity preferences file, or an empty string if
                // it is not there, and passes it to createPdf.
                SharedPreferences prefs = context.getSharedPreferences("LoginActivity", Context.MODE_PRIVATE);
                String userName = prefs.getString("USER_ID", "");
                createPdf(context, userName);
                imageViewClose.setVisibility(View.VISIBLE);

            }
        });

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogView.dismiss();
            }
        });

    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size through a Canvas, starting at
     * the top-left, so the size should match the view to capture all of it. Each pixel takes four
     * bytes, so 1058 by 1900 needs about 8 MB.
     */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the static bitmap, so loadBitmapFromView must have run first, and casts context to
     * Activity to read the display metrics. It scales the snapshot to the display size, inserts it
     * into the shared image store under a timestamped name and opens a share chooser; if the
     * insert returns null, it shows a toast instead.
     */
    private static void createPdf(Context context, String userName) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float hight = metrics.heightPixels;
        float width = metrics.widthPixels;
        int convertHighet = (int) hight;
        int convertWidth = (int) width;
        // A one-page PdfDocument of display size is started, painted with a default Paint and
        // closed here; what is shared afterwards is the bitmap, not this document.
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Paint paint = new Paint();
        Canvas drr = page.getCanvas();
        drr.drawPaint(paint);
        document.finishPage(page);
        document.close();
        // Scales to exactly the display size with filtering and does not keep the aspect ratio. A
        // 1058 by 1900 capture on a 1080 by 2340 display grows by about 1.23 vertically but only
        // 1.02 horizontally.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);
        // The title is cbbl_pdf_ plus the current time as year-month-day, underscore,
        // hour-minute-second in the default locale, so two saves within the same second get the
        // same title.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        String pdfName = "cbbl_pdf_" + date;
        // insertImage returns the new item's content URI as a string, or null if the insert fails;
        // the string is parsed and attached as the share stream.
        String shareReport = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, pdfName, null);
        if (shareReport != null) {
            Uri bitmapUri = Uri.parse(shareReport);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        } else {
            Toast.makeText(context, "Something wrong in your device setting", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a chooser to view the PDF at targetPdf, and does nothing if the file is missing. The
     * URI comes from FileProvider with the package name plus .provider as authority, so a provider
     * with that authority must be declared.
     */
    private static void openGeneratedPDF(Context context, String targetPdf) {
        File filePath = new File(targetPdf);
        if (filePath.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", filePath);
            intent.setDataAndType(photoURI, "application/pdf");
            // setFlags replaces every flag already set, which is why the read grant is added
            // afterwards with addFlags, letting the chosen app open the URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share"));

            try {
                Toast.makeText(context, "Share and Download your receipt", Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens SuccessFailedActivity with the outcome in extras and finishes the caller, so context
     * must be an Activity. Keys and parameters do not pair by name: from carries accountNumber, to
     * carries dateTime, type carries tag and typeTagName carries transferTag.
     */
    public static void sendToSuccessFailActivity(Context context, String accountNumber, String dateTime, String amount, String narration, String refId, String isSuccess, String tag, String message, String transactionFieldName, String transferTag) {
        Intent intent = new Intent(context, SuccessFailedActivity.class);
        intent.putExtra("from", accountNumber);
        intent.putExtra("to", dateTime);
        intent.putExtra("amount", amount);
        intent.putExtra("narration", narration);
        intent.putExtra("transactionRefNo", refId);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("type", tag);
        intent.putExtra("destinationLabel", transactionFieldName);
        intent.putExtra("typeTagName", transferTag);
        intent.putExtra("message", message);
        // Because the result screen is started and the caller then finished, back from the result
        // screen does not return to the transaction form.
        context.startActivity(intent);
        ((Activity) context).finish();
    }


    /**
     * Same extras as sendToSuccessFailActivity plus fundTransferToken and billNumber; context must
     * be an Activity because it is finished.
     */
    public static void sendToSuccessFailActivityForDynamicBiller(Context context, String accountNumber, String dateTime, String amount, String narration, String refId, String isSuccess, String tag, String message, String transactionFieldName, String tokennumber, String transferTag, String billNumber) {
        Intent intent = new Intent(context, SuccessFailedActivity.class);
        intent.putExtra("from", accountNumber);
        intent.putExtra("to", dateTime);
        intent.putExtra("amount", amount);
        intent.putExtra("narration", narration);
        intent.putExtra("transactionRefNo", refId);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("type", tag);
        intent.putExtra("destinationLabel", transactionFieldName);
        intent.putExtra("fundTransferToken", tokennumber);
        intent.putExtra("billNumber", billNumber);
        intent.putExtra("typeTagName", transferTag);
        intent.putExtra("message", message);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Same extras as sendToSuccessFailActivity plus bkashTransactionId, and the calling Activity
     * is finished after the result screen starts.
     */
    public static void sendToQRSuccessFailActivity(Context context, String accountNumber, String dateTime, String amount, String narration, String refId, String isSuccess, String tag, String message, String transactionFieldName, String bkashTransactionId, String transferTag) {
        Intent intent = new Intent(context, SuccessFailedActivity.class);
        intent.putExtra("from", accountNumber);
        intent.putExtra("to", dateTime);
        intent.putExtra("amount", amount);
        intent.putExtra("narration", narration);
        intent.putExtra("transactionRefNo", refId);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("type", tag);
        intent.putExtra("destinationLabel", transactionFieldName);
        intent.putExtra("message", message);
        intent.putExtra("typeTagName", transferTag);
        intent.putExtra("bkashTransactionId", bkashTransactionId);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Same confirmation list as confirmDialog, but the back icon also restarts the current screen.
     * It dismisses the dialog, finishes the Activity and starts a new instance of the same class
     * with no transition animation, so context must be an Activity and the screen is rebuilt from
     * scratch.
     */
    public static void confirmDialogBackRecreateActivity(final Context context, List<LabelValuePairModel> lavelValueModels, String titleName, final CallBackForOtp callBackForOtp) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_alert_dialog_layout);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.title);
        titleTextView.setText(titleName);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.98);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.98);
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RecyclerView recyclerView = dialog.findViewById(R.id.list_of_wallet_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AlertLevelValueDialogAdapter adapter = new AlertLevelValueDialogAdapter(lavelValueModels);
        recyclerView.setAdapter(adapter);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackForOtp.confirmButtonClick();
                dialog.dismiss();
            }
        });

        ImageView back = dialog.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed while its Activity's window still exists, and
                // overridePendingTransition(0, 0) makes the restart look like an in-place refresh.
                dialog.dismiss();
                ((Activity) context).finish();
                ((Activity) context).startActivity(new Intent(context, context.getClass()));
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });
        dialog.show();

    }


}
