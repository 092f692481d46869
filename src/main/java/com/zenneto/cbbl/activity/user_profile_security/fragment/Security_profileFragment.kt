/*
 * Renders one security profile group passed in by UserProfileActivity. It reads the parcelable
 * under "data" from its arguments, shows the name and the HTML-formatted message, and lists three
 * label/value rows in a vertical RecyclerView.
 */
package com.zenneto.cbbl.activity.user_profile_security.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.adapters.accountDetails.AccountDetailsLedgerAdapter
import com.zenneto.cbbl.databinding.FragmentSecurityProfileBinding
import com.zenneto.cbbl.model.LabelValuePairModel
import com.zenneto.cbbl.model.UserProfileInfoModel

class Security_profileFragment : Fragment() {
    private lateinit var mBinding: FragmentSecurityProfileBinding
    /**
     * This field lives as long as the fragment, not its view, so onCreateView clears it to avoid
     * repeating rows when the view is recreated.
     */
    private var userProfileInfoList = ArrayList<LabelValuePairModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_profile, container, false)
        // requireArguments throws if no bundle was set, and the !! throws if the bundle lacks
        // "data", so the fragment cannot be shown without the caller's arguments.
        val args = requireArguments().getParcelable<UserProfileInfoModel>("data")!!
        mBinding.txtName.text = args.validationGroupName
        // The server message is HTML; fromHtml turns its markup into styled text for the TextView.
        mBinding.txtDescription.text = Html.fromHtml(args.message)
        userProfileInfoList.clear()
        // Only three of the model's fields are displayed; a passExpiryPeriod of "90" becomes the
        // value "90 Days", while wrongAttempts is shown as received.
        userProfileInfoList.add(LabelValuePairModel("Password Expiry: ",args.passExpiryPeriod+" Days"))
        userProfileInfoList.add(LabelValuePairModel("Password maximum wrong attempt allow: ",args.wrongAttempts))
        userProfileInfoList.add(LabelValuePairModel("Pin Expiry: ",args.pinExpiryPeriod+" Days"))

        mBinding.userProfileRecycler.adapter=AccountDetailsLedgerAdapter(context, userProfileInfoList)
        mBinding.userProfileRecycler.layoutManager = LinearLayoutManager(context)
        return  mBinding.root
    }
}
