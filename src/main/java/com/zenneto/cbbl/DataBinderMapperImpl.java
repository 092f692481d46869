/*
 * Routes AndroidX data binding requests for this app's layouts to the binding class that wraps an
 * inflated view. Each request arrives as a layout resource id plus a view. A static SparseIntArray
 * turns the resource id into a dense local id from 1 to 43, and a switch on that local id checks
 * the view's tag string to pick a binding class. Only activity_own_bank_card_bill_payment has more
 * than one tag, and its tag chooses among a default, a landscape and an sw600dp binding.
 * getLayoutId does the reverse mapping from tag to resource id through a lazily built HashMap, and
 * convertBrIdToString reads a one-entry table. collectDependencies hands back the one other mapper
 * this mapper relies on.
 */
package com.zenneto.cbbl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.databinding.ActivityAccountCardStatementBindingImpl;
import com.zenneto.cbbl.databinding.ActivityAccountCardSummaryBindingImpl;
import com.zenneto.cbbl.databinding.ActivityAllSavedAccountsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityBkashHistoryBindingImpl;
import com.zenneto.cbbl.databinding.ActivityCardPinSetBindingImpl;
import com.zenneto.cbbl.databinding.ActivityCardServiceBindingImpl;
import com.zenneto.cbbl.databinding.ActivityCardServiceDetailsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityCashByCodeBindingImpl;
import com.zenneto.cbbl.databinding.ActivityDashboardBindingImpl;
import com.zenneto.cbbl.databinding.ActivityDpsFdrHomeBindingImpl;
import com.zenneto.cbbl.databinding.ActivityDynamicBillPaymentBindingImpl;
import com.zenneto.cbbl.databinding.ActivityGuardianInsuranceBindingImpl;
import com.zenneto.cbbl.databinding.ActivityHistoryBindingImpl;
import com.zenneto.cbbl.databinding.ActivityInsuranceBillsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityMobileRechargeBindingImpl;
import com.zenneto.cbbl.databinding.ActivityMoreBindingImpl;
import com.zenneto.cbbl.databinding.ActivityMyQrBindingImpl;
import com.zenneto.cbbl.databinding.ActivityMyWalletBindingImpl;
import com.zenneto.cbbl.databinding.ActivityOfflineBenefitsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityOpenDpsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityOpenFdrBindingImpl;
import com.zenneto.cbbl.databinding.ActivityOwnBankCardBillPaymentBindingImpl;
import com.zenneto.cbbl.databinding.ActivityOwnBankCardBillPaymentBindingLandImpl;
import com.zenneto.cbbl.databinding.ActivityOwnBankCardBillPaymentBindingSw600dpImpl;
import com.zenneto.cbbl.databinding.ActivityPayBillsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityRtpHomeBindingImpl;
import com.zenneto.cbbl.databinding.ActivityRtpRequestBindingImpl;
import com.zenneto.cbbl.databinding.ActivityRtpRequestReceiveBindingImpl;
import com.zenneto.cbbl.databinding.ActivityRtpRequestSentBindingImpl;
import com.zenneto.cbbl.databinding.ActivityStatementCertificateDownloadBindingImpl;
import com.zenneto.cbbl.databinding.ActivityStatementCertificateHomeBindingImpl;
import com.zenneto.cbbl.databinding.ActivitySuccessFailBindingImpl;
import com.zenneto.cbbl.databinding.ActivityTrafficFineBindingImpl;
import com.zenneto.cbbl.databinding.ActivityUserProfileBindingImpl;
import com.zenneto.cbbl.databinding.ActivityUtilityBillsBindingImpl;
import com.zenneto.cbbl.databinding.ActivityWasaTitasBillPaymentBindingImpl;
import com.zenneto.cbbl.databinding.BankingmainActivityBindingImpl;
import com.zenneto.cbbl.databinding.BeneficiaryAddBindingImpl;
import com.zenneto.cbbl.databinding.DialogDisputeConfirmBindingImpl;
import com.zenneto.cbbl.databinding.FragmentBottomMenuBindingImpl;
import com.zenneto.cbbl.databinding.FragmentSecurityProfileBindingImpl;
import com.zenneto.cbbl.databinding.RcvBillerListBindingImpl;
import com.zenneto.cbbl.databinding.SingleBillerLayoutBindingImpl;
import com.zenneto.cbbl.databinding.SingleBillerNameLayoutBindingImpl;
import com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled during class or holder-class
 * initialisation, so any instance answers the same way. The overridden methods are independent
 * lookups and can be called in any order.
 */
@SuppressWarnings({"unchecked", "unused", "deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {
    // Local ids run densely from 1 to 43, one per layout name, and each has a matching case in
    // getDataBinder. The value 0 is never used because SparseIntArray.get returns 0 for a missing
    // key, so 0 has to mean "not one of these layouts". Starting the numbering at 0 would make the
    // first layout look unknown.
    private static final int LAYOUT_ACTIVITYACCOUNTCARDSTATEMENT = 1;

    private static final int LAYOUT_ACTIVITYACCOUNTCARDSUMMARY = 2;

    private static final int LAYOUT_ACTIVITYALLSAVEDACCOUNTS = 3;

    private static final int LAYOUT_ACTIVITYBKASHHISTORY = 4;

    private static final int LAYOUT_ACTIVITYCARDPINSET = 5;

    private static final int LAYOUT_ACTIVITYCARDSERVICE = 6;

    private static final int LAYOUT_ACTIVITYCARDSERVICEDETAILS = 7;

    private static final int LAYOUT_ACTIVITYCASHBYCODE = 8;

    private static final int LAYOUT_ACTIVITYDASHBOARD = 9;

    private static final int LAYOUT_ACTIVITYDPSFDRHOME = 10;

    private static final int LAYOUT_ACTIVITYDYNAMICBILLPAYMENT = 11;

    private static final int LAYOUT_ACTIVITYGUARDIANINSURANCE = 12;

    private static final int LAYOUT_ACTIVITYHISTORY = 13;

    private static final int LAYOUT_ACTIVITYINSURANCEBILLS = 14;

    private static final int LAYOUT_ACTIVITYMOBILERECHARGE = 15;

    private static final int LAYOUT_ACTIVITYMORE = 16;

    private static final int LAYOUT_ACTIVITYMYQR = 17;

    private static final int LAYOUT_ACTIVITYMYWALLET = 18;

    private static final int LAYOUT_ACTIVITYOFFLINEBENEFITS = 19;

    private static final int LAYOUT_ACTIVITYOPENDPS = 20;

    private static final int LAYOUT_ACTIVITYOPENFDR = 21;

    // One local id covers all three tag variants of activity_own_bank_card_bill_payment, because
    // they share a single layout resource id and the variant is only chosen from the tag.
    private static final int LAYOUT_ACTIVITYOWNBANKCARDBILLPAYMENT = 22;

    private static final int LAYOUT_ACTIVITYPAYBILLS = 23;

    private static final int LAYOUT_ACTIVITYRTPHOME = 24;

    private static final int LAYOUT_ACTIVITYRTPREQUEST = 25;

    private static final int LAYOUT_ACTIVITYRTPREQUESTRECEIVE = 26;

    private static final int LAYOUT_ACTIVITYRTPREQUESTSENT = 27;

    private static final int LAYOUT_ACTIVITYSTATEMENTCERTIFICATEDOWNLOAD = 28;

    private static final int LAYOUT_ACTIVITYSTATEMENTCERTIFICATEHOME = 29;

    private static final int LAYOUT_ACTIVITYSUCCESSFAIL = 30;

    private static final int LAYOUT_ACTIVITYTRAFFICFINE = 31;

    private static final int LAYOUT_ACTIVITYUSERPROFILE = 32;

    private static final int LAYOUT_ACTIVITYUTILITYBILLS = 33;

    private static final int LAYOUT_ACTIVITYWASATITASBILLPAYMENT = 34;

    private static final int LAYOUT_BANKINGMAINACTIVITY = 35;

    private static final int LAYOUT_BENEFICIARYADD = 36;

    private static final int LAYOUT_DIALOGDISPUTECONFIRM = 37;

    private static final int LAYOUT_FRAGMENTBOTTOMMENU = 38;

    private static final int LAYOUT_FRAGMENTSECURITYPROFILE = 39;

    private static final int LAYOUT_RCVBILLERLIST = 40;

    private static final int LAYOUT_SINGLEBILLERLAYOUT = 41;

    private static final int LAYOUT_SINGLEBILLERNAMELAYOUT = 42;

    // The highest local id, 43, equals the number of layout names and the capacity passed to
    // INTERNAL_LAYOUT_ID_LOOKUP.
    private static final int LAYOUT_TOOLBARHEADERLAYOUT = 43;

    // Maps an R.layout resource id to the local id used by the switch in getDataBinder. The
    // capacity of 43 is exactly the number of entries, so the table is filled without growing.
    // Adding a layout takes four coordinated edits: a new constant, a put here, a case in the
    // switch, and its tag in InnerLayoutIdLookup.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

    static {
        // Runs once when the class is initialised, before any method can read the table. For
        // example, R.layout.activity_dashboard is stored with value 9, which later selects case
        // LAYOUT_ACTIVITYDASHBOARD.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_card_statement, LAYOUT_ACTIVITYACCOUNTCARDSTATEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_card_summary, LAYOUT_ACTIVITYACCOUNTCARDSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_saved_accounts, LAYOUT_ACTIVITYALLSAVEDACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bkash_history, LAYOUT_ACTIVITYBKASHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_pin_set, LAYOUT_ACTIVITYCARDPINSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_service, LAYOUT_ACTIVITYCARDSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_service_details, LAYOUT_ACTIVITYCARDSERVICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_by_code, LAYOUT_ACTIVITYCASHBYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dps_fdr_home, LAYOUT_ACTIVITYDPSFDRHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_bill_payment, LAYOUT_ACTIVITYDYNAMICBILLPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guardian_insurance, LAYOUT_ACTIVITYGUARDIANINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_bills, LAYOUT_ACTIVITYINSURANCEBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_recharge, LAYOUT_ACTIVITYMOBILERECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qr, LAYOUT_ACTIVITYMYQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_benefits, LAYOUT_ACTIVITYOFFLINEBENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_dps, LAYOUT_ACTIVITYOPENDPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_fdr, LAYOUT_ACTIVITYOPENFDR);
        // A single entry serves the sw600dp, land and default variants of this layout, since they
        // share one resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_own_bank_card_bill_payment, LAYOUT_ACTIVITYOWNBANKCARDBILLPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_bills, LAYOUT_ACTIVITYPAYBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rtp_home, LAYOUT_ACTIVITYRTPHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rtp_request, LAYOUT_ACTIVITYRTPREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rtp_request_receive, LAYOUT_ACTIVITYRTPREQUESTRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rtp_request_sent, LAYOUT_ACTIVITYRTPREQUESTSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement_certificate_download, LAYOUT_ACTIVITYSTATEMENTCERTIFICATEDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement_certificate_home, LAYOUT_ACTIVITYSTATEMENTCERTIFICATEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_fail, LAYOUT_ACTIVITYSUCCESSFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_fine, LAYOUT_ACTIVITYTRAFFICFINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_utility_bills, LAYOUT_ACTIVITYUTILITYBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wasa_titas_bill_payment, LAYOUT_ACTIVITYWASATITASBILLPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankingmain_activity, LAYOUT_BANKINGMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beneficiary_add, LAYOUT_BENEFICIARYADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dispute_confirm, LAYOUT_DIALOGDISPUTECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_menu, LAYOUT_FRAGMENTBOTTOMMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_profile, LAYOUT_FRAGMENTSECURITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_biller_list, LAYOUT_RCVBILLERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_biller_layout, LAYOUT_SINGLEBILLERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_biller_name_layout, LAYOUT_SINGLEBILLERNAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_layout, LAYOUT_TOOLBARHEADERLAYOUT);
    }

    // Resolves a binding for one root view. An unknown layout id returns null. A known id whose
    // view has no tag throws RuntimeException. A known id with a tag that matches none of the
    // expected strings throws IllegalArgumentException. Otherwise a new binding object is
    // constructed from the given component and view, and is never cached here, so each call yields
    // a fresh instance.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for any resource id that was never put, including ids of
        // layouts outside this table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive results are real local ids, so unknown layouts skip straight to the final
        // return null.
        if(localizedLayoutId > 0) {
            // The tag is the only thing that separates layout variants sharing one resource id, so
            // it must be present before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag on a known layout is an error, not a null result, so callers can
                // tell it apart from an unknown layout.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so control never falls through to the
            // next case. There is no default branch, so a local id without a case would reach
            // return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACCOUNTCARDSTATEMENT: {
                    // The literal is the receiver of equals, so the comparison works on the Object
                    // tag without a cast. A tag that is not a String never equals the literal and
                    // ends in the exception below.
                    if ("layout/activity_account_card_statement_0".equals(tag)) {
                        return new ActivityAccountCardStatementBindingImpl(component, view);
                    }
                    // The message includes the received tag, which shows which folder or layout
                    // name the view actually came from.
                    throw new IllegalArgumentException("The tag for activity_account_card_statement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYACCOUNTCARDSUMMARY: {
                    if ("layout/activity_account_card_summary_0".equals(tag)) {
                        return new ActivityAccountCardSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_card_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALLSAVEDACCOUNTS: {
                    if ("layout/activity_all_saved_accounts_0".equals(tag)) {
                        return new ActivityAllSavedAccountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_saved_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBKASHHISTORY: {
                    if ("layout/activity_bkash_history_0".equals(tag)) {
                        return new ActivityBkashHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bkash_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARDPINSET: {
                    if ("layout/activity_card_pin_set_0".equals(tag)) {
                        return new ActivityCardPinSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_pin_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARDSERVICE: {
                    if ("layout/activity_card_service_0".equals(tag)) {
                        return new ActivityCardServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARDSERVICEDETAILS: {
                    if ("layout/activity_card_service_details_0".equals(tag)) {
                        return new ActivityCardServiceDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_card_service_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCASHBYCODE: {
                    if ("layout/activity_cash_by_code_0".equals(tag)) {
                        return new ActivityCashByCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cash_by_code is invalid. Received: " + tag);
                }
                // Worked example: layoutId R.layout.activity_dashboard gives local id 9. A view
                // tagged "layout/activity_dashboard_0" then yields an
                // ActivityDashboardBindingImpl, and any other non-null tag throws.
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new ActivityDashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDPSFDRHOME: {
                    if ("layout/activity_dps_fdr_home_0".equals(tag)) {
                        return new ActivityDpsFdrHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dps_fdr_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDYNAMICBILLPAYMENT: {
                    if ("layout/activity_dynamic_bill_payment_0".equals(tag)) {
                        return new ActivityDynamicBillPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dynamic_bill_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUARDIANINSURANCE: {
                    if ("layout/activity_guardian_insurance_0".equals(tag)) {
                        return new ActivityGuardianInsuranceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guardian_insurance is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINSURANCEBILLS: {
                    if ("layout/activity_insurance_bills_0".equals(tag)) {
                        return new ActivityInsuranceBillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_insurance_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOBILERECHARGE: {
                    if ("layout/activity_mobile_recharge_0".equals(tag)) {
                        return new ActivityMobileRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMORE: {
                    if ("layout/activity_more_0".equals(tag)) {
                        return new ActivityMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYQR: {
                    if ("layout/activity_my_qr_0".equals(tag)) {
                        return new ActivityMyQrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_qr is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYWALLET: {
                    if ("layout/activity_my_wallet_0".equals(tag)) {
                        return new ActivityMyWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFLINEBENEFITS: {
                    if ("layout/activity_offline_benefits_0".equals(tag)) {
                        return new ActivityOfflineBenefitsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline_benefits is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOPENDPS: {
                    if ("layout/activity_open_dps_0".equals(tag)) {
                        return new ActivityOpenDpsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_dps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOPENFDR: {
                    if ("layout/activity_open_fdr_0".equals(tag)) {
                        return new ActivityOpenFdrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_fdr is invalid. Received: " + tag);
                }
                // The tag's folder prefix picks the binding class. For example,
                // "layout-land/activity_own_bank_card_bill_payment_0" fails this first test,
                // matches the second, and yields the Land binding. The comparisons are exact
                // equality, so the order of the three tests does not change which one matches.
                case  LAYOUT_ACTIVITYOWNBANKCARDBILLPAYMENT: {
                    if ("layout-sw600dp/activity_own_bank_card_bill_payment_0".equals(tag)) {
                        return new ActivityOwnBankCardBillPaymentBindingSw600dpImpl(component, view);
                    }
                    if ("layout-land/activity_own_bank_card_bill_payment_0".equals(tag)) {
                        return new ActivityOwnBankCardBillPaymentBindingLandImpl(component, view);
                    }
                    // The default-folder variant. Each of the three tags leads to a different
                    // binding class, even though getLayoutId maps all three to the same resource
                    // id.
                    if ("layout/activity_own_bank_card_bill_payment_0".equals(tag)) {
                        return new ActivityOwnBankCardBillPaymentBindingImpl(component, view);
                    }
                    // Reached only when the tag is none of the three folder variants of this
                    // layout.
                    throw new IllegalArgumentException("The tag for activity_own_bank_card_bill_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYBILLS: {
                    if ("layout/activity_pay_bills_0".equals(tag)) {
                        return new ActivityPayBillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTPHOME: {
                    if ("layout/activity_rtp_home_0".equals(tag)) {
                        return new ActivityRtpHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rtp_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTPREQUEST: {
                    if ("layout/activity_rtp_request_0".equals(tag)) {
                        return new ActivityRtpRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rtp_request is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTPREQUESTRECEIVE: {
                    if ("layout/activity_rtp_request_receive_0".equals(tag)) {
                        return new ActivityRtpRequestReceiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rtp_request_receive is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRTPREQUESTSENT: {
                    if ("layout/activity_rtp_request_sent_0".equals(tag)) {
                        return new ActivityRtpRequestSentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rtp_request_sent is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTATEMENTCERTIFICATEDOWNLOAD: {
                    if ("layout/activity_statement_certificate_download_0".equals(tag)) {
                        return new ActivityStatementCertificateDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_statement_certificate_download is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTATEMENTCERTIFICATEHOME: {
                    if ("layout/activity_statement_certificate_home_0".equals(tag)) {
                        return new ActivityStatementCertificateHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_statement_certificate_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUCCESSFAIL: {
                    if ("layout/activity_success_fail_0".equals(tag)) {
                        return new ActivitySuccessFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_success_fail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRAFFICFINE: {
                    if ("layout/activity_traffic_fine_0".equals(tag)) {
                        return new ActivityTrafficFineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_traffic_fine is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERPROFILE: {
                    if ("layout/activity_user_profile_0".equals(tag)) {
                        return new ActivityUserProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUTILITYBILLS: {
                    if ("layout/activity_utility_bills_0".equals(tag)) {
                        return new ActivityUtilityBillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_utility_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWASATITASBILLPAYMENT: {
                    if ("layout/activity_wasa_titas_bill_payment_0".equals(tag)) {
                        return new ActivityWasaTitasBillPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wasa_titas_bill_payment is invalid. Received: " + tag);
                }
                // As in the cases above, the expected tag is the layout name prefixed by "layout/"
                // and suffixed with "_0". This form must stay identical to the matching key in
                // InnerLayoutIdLookup.
                case  LAYOUT_BANKINGMAINACTIVITY: {
                    if ("layout/bankingmain_activity_0".equals(tag)) {
                        return new BankingmainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bankingmain_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_BENEFICIARYADD: {
                    if ("layout/beneficiary_add_0".equals(tag)) {
                        return new BeneficiaryAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beneficiary_add is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDISPUTECONFIRM: {
                    if ("layout/dialog_dispute_confirm_0".equals(tag)) {
                        return new DialogDisputeConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dispute_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOTTOMMENU: {
                    if ("layout/fragment_bottom_menu_0".equals(tag)) {
                        return new FragmentBottomMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bottom_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSECURITYPROFILE: {
                    if ("layout/fragment_security_profile_0".equals(tag)) {
                        return new FragmentSecurityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_security_profile is invalid. Received: " + tag);
                }
                // The list-row layouts in these final cases follow the same single-tag rule: each
                // new row view needs its own tag to produce its own binding instance.
                case  LAYOUT_RCVBILLERLIST: {
                    if ("layout/rcv_biller_list_0".equals(tag)) {
                        return new RcvBillerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rcv_biller_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SINGLEBILLERLAYOUT: {
                    if ("layout/single_biller_layout_0".equals(tag)) {
                        return new SingleBillerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for single_biller_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SINGLEBILLERNAMELAYOUT: {
                    if ("layout/single_biller_name_layout_0".equals(tag)) {
                        return new SingleBillerNameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for single_biller_name_layout is invalid. Received: " + tag);
                }
                // The final case, for local id 43. Together with the cases above, every local id
                // from 1 to 43 has a case here.
                case  LAYOUT_TOOLBARHEADERLAYOUT: {
                    if ("layout/toolbar_header_layout_0".equals(tag)) {
                        return new ToolbarHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_header_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup returned 0, meaning the layout id is not in this table.
        // Every known local id returns or throws inside its case.
        return null;
    }

    // Multi-root variant. It returns null for a null or empty array, and null for any unknown
    // layout id. For a known layout it only checks that the first view carries a tag, throwing
    // RuntimeException if not, and then also returns null. It never constructs a binding for any
    // layout in the table.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking tag
        if(views == null || views.length == 0) {
            // Guards the views[0] access below against an empty array.
            return null;
        }
        // Same resource-id-to-local-id lookup as the single-view method, with 0 meaning unknown.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. Tags of any later views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null.
        return null;
    }

    // Maps a tag string back to its R.layout resource id, the reverse of the tag checks in
    // getDataBinder. A null tag or an unknown tag gives 0. For example,
    // "layout-land/activity_own_bank_card_bill_payment_0" and
    // "layout/activity_own_bank_card_bill_payment_0" both give
    // R.layout.activity_own_bank_card_bill_payment.
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys triggers that holder class's static
        // initialisation, so the map is built only once this method is first used. HashMap.get
        // returns null for tags that were never put.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Checking for null before the implicit unboxing avoids a NullPointerException for unknown
        // tags and maps them to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Returns the name stored for a local id in InnerBrLookup. Only id 0 is stored, giving "_all".
    // Any other id returns null, since SparseArray.get returns null for a missing key.
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    // Returns a new list, built on every call, holding the one other mapper that lookups may also
    // depend on. Callers can consult it for layouts this class does not know.
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 1 matches the single element added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because that class has the same simple name as this
        // one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // Holder for the id-to-name table read by convertBrIdToString. Being a static nested class, it
    // is initialised on first access to sKeys, not when the outer class loads.
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // The only entry: id 0 maps to "_all".
            sKeys.put(0, "_all");
        }
    }

    // Holder for the tag-to-layout-id map used by getLayoutId, built on first access to sKeys. It
    // has 45 keys but only 43 distinct values, because three tags point at the same resource id.
    // With HashMap's default load factor of 0.75, a requested capacity of 45 becomes a table of 64
    // with a resize threshold of 48, so all 45 puts fit without rehashing.
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

        static {
            // Keys have the form "<resource folder>/<layout name>_0" and must match character for
            // character the strings tested in getDataBinder. Otherwise getLayoutId and
            // getDataBinder would disagree about which tags are valid.
            sKeys.put("layout/activity_account_card_statement_0", R.layout.activity_account_card_statement);
            sKeys.put("layout/activity_account_card_summary_0", R.layout.activity_account_card_summary);
            sKeys.put("layout/activity_all_saved_accounts_0", R.layout.activity_all_saved_accounts);
            sKeys.put("layout/activity_bkash_history_0", R.layout.activity_bkash_history);
            sKeys.put("layout/activity_card_pin_set_0", R.layout.activity_card_pin_set);
            sKeys.put("layout/activity_card_service_0", R.layout.activity_card_service);
            sKeys.put("layout/activity_card_service_details_0", R.layout.activity_card_service_details);
            sKeys.put("layout/activity_cash_by_code_0", R.layout.activity_cash_by_code);
            sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            sKeys.put("layout/activity_dps_fdr_home_0", R.layout.activity_dps_fdr_home);
            sKeys.put("layout/activity_dynamic_bill_payment_0", R.layout.activity_dynamic_bill_payment);
            sKeys.put("layout/activity_guardian_insurance_0", R.layout.activity_guardian_insurance);
            sKeys.put("layout/activity_history_0", R.layout.activity_history);
            sKeys.put("layout/activity_insurance_bills_0", R.layout.activity_insurance_bills);
            sKeys.put("layout/activity_mobile_recharge_0", R.layout.activity_mobile_recharge);
            sKeys.put("layout/activity_more_0", R.layout.activity_more);
            sKeys.put("layout/activity_my_qr_0", R.layout.activity_my_qr);
            sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
            sKeys.put("layout/activity_offline_benefits_0", R.layout.activity_offline_benefits);
            sKeys.put("layout/activity_open_dps_0", R.layout.activity_open_dps);
            sKeys.put("layout/activity_open_fdr_0", R.layout.activity_open_fdr);
            // These three keys differ only in folder prefix and map to one resource id, mirroring
            // the three-way check in getDataBinder.
            sKeys.put("layout-sw600dp/activity_own_bank_card_bill_payment_0", R.layout.activity_own_bank_card_bill_payment);
            sKeys.put("layout-land/activity_own_bank_card_bill_payment_0", R.layout.activity_own_bank_card_bill_payment);
            sKeys.put("layout/activity_own_bank_card_bill_payment_0", R.layout.activity_own_bank_card_bill_payment);
            sKeys.put("layout/activity_pay_bills_0", R.layout.activity_pay_bills);
            sKeys.put("layout/activity_rtp_home_0", R.layout.activity_rtp_home);
            sKeys.put("layout/activity_rtp_request_0", R.layout.activity_rtp_request);
            sKeys.put("layout/activity_rtp_request_receive_0", R.layout.activity_rtp_request_receive);
            sKeys.put("layout/activity_rtp_request_sent_0", R.layout.activity_rtp_request_sent);
            sKeys.put("layout/activity_statement_certificate_download_0", R.layout.activity_statement_certificate_download);
            sKeys.put("layout/activity_statement_certificate_home_0", R.layout.activity_statement_certificate_home);
            sKeys.put("layout/activity_success_fail_0", R.layout.activity_success_fail);
            sKeys.put("layout/activity_traffic_fine_0", R.layout.activity_traffic_fine);
            sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
            sKeys.put("layout/activity_utility_bills_0", R.layout.activity_utility_bills);
            sKeys.put("layout/activity_wasa_titas_bill_payment_0", R.layout.activity_wasa_titas_bill_payment);
            sKeys.put("layout/bankingmain_activity_0", R.layout.bankingmain_activity);
            sKeys.put("layout/beneficiary_add_0", R.layout.beneficiary_add);
            sKeys.put("layout/dialog_dispute_confirm_0", R.layout.dialog_dispute_confirm);
            sKeys.put("layout/fragment_bottom_menu_0", R.layout.fragment_bottom_menu);
            sKeys.put("layout/fragment_security_profile_0", R.layout.fragment_security_profile);
            sKeys.put("layout/rcv_biller_list_0", R.layout.rcv_biller_list);
            sKeys.put("layout/single_biller_layout_0", R.layout.single_biller_layout);
            sKeys.put("layout/single_biller_name_layout_0", R.layout.single_biller_name_layout);
            // The final entry. Every layout name in INTERNAL_LAYOUT_ID_LOOKUP has at least one tag
            // here.
            sKeys.put("layout/toolbar_header_layout_0", R.layout.toolbar_header_layout);
        }
    }
}
