/*
 * Shows the signed-in user's security profile groups and the details of whichever group is
 * selected. On start, init wires the back button and posts to the profile-list endpoint through
 * PostRequestWithLoginCred, whose callbacks arrive on this anonymous listener. A successful
 * response is parsed into UserProfileInfoModel items for a three-column grid, and the first item
 * is opened in Security_profileFragment. Tapping a grid item comes back through onItemClick and
 * replaces that fragment with a new one for the chosen group. The shared AlertDialogManager shows
 * request errors and also runs the session check on resume and on every user interaction.
 */
package com.zenneto.cbbl.activity.user_profile_security

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneto.cbbl.R
import com.zenneto.cbbl.activity.user_profile_security.fragment.Security_profileFragment
import com.zenneto.cbbl.adapters.UserListAdapter
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred
import com.zenneto.cbbl.databinding.ActivityUserProfileBinding
import com.zenneto.cbbl.model.UserProfileInfoModel
import org.apache.http.NameValuePair
import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the grid adapter's click listener, so the adapter built in getUserProfileData reports
 * taps back here.
 */
class UserProfileActivity : AppCompatActivity(),UserListAdapter.MyItemClick {
    var internetDetector: InternetConnectionDetector? = null
    private lateinit var mBinding: ActivityUserProfileBinding
    /**
     * One instance serves both the error dialog and the sessionOut checks in onResume and
     * onUserInteraction.
     */
    var alert: AlertDialogManager = AlertDialogManager()

    val TAG="REASON"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile)

        init()
    }

    /**
     * The detector is created before the request starts, and the request itself is fired once per
     * onCreate.
     */
    private fun init() {
        internetDetector = InternetConnectionDetector(this)
        mBinding.topBar.back.setOnClickListener {
            finish()
        }
        getUserProfileData()

    }

    private fun getUserProfileData() {
        val url = Configuration.BASE_URL + "profile/get_profile_list"

        // The list stays empty: 20 is only the initial capacity, so this call adds no form fields
        // of its own.
        val params: MutableList<NameValuePair> = ArrayList(20)

        PostRequestWithLoginCred(
            this,
            url,
            params,
            object : PostRequestWithLoginCred.PostResponse {
                // Expects the body to be a JSON array of objects; a body that is not an array
                // makes the constructor throw JSONException, which is caught below.
                override fun getResponse(jsonResponse: String) {
                    try {
                        val jsonArray = JSONArray(jsonResponse)
                            Log.d(TAG, "getResponse: $jsonArray")

                        val userList = arrayListOf<UserProfileInfoModel>()
                        // getString throws on any missing key, so one bad element stops the whole
                        // loop and nothing is shown, not even the items already parsed.
                        for (index in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(index)
                            val validationGroupId = jsonObject.getString("validationGroupId")
                            val validationGroupName = jsonObject.getString("validationGroupName")
                            val message = jsonObject.getString("message")
                            val example = jsonObject.getString("example")
                            val wrongAttempts = jsonObject.getString("wrongAttempts")
                            val passHistorySize = jsonObject.getString("passHistorySize")
                            val passExpiryPeriod = jsonObject.getString("passExpiryPeriod")
                            val warningPeriod = jsonObject.getString("warningPeriod")
                            val hibernationPeriod = jsonObject.getString("hibernationPeriod")
                            val pinExpiryPeriod = jsonObject.getString("pinExpiryPeriod")
                            userList.add(
                                UserProfileInfoModel(
                                validationGroupId,
                                validationGroupName,
                                message,
                                example,
                                wrongAttempts, passHistorySize,
                                passExpiryPeriod,
                                warningPeriod, hibernationPeriod, pinExpiryPeriod, R.drawable.user_new_ui_test
                            ))
                        }

                        // Passing the activity as the third argument is what routes item taps to
                        // onItemClick.
                        val userListAdapter = UserListAdapter(this@UserProfileActivity,userList,this@UserProfileActivity)
                        mBinding.recyclerView.adapter=userListAdapter
                        mBinding.recyclerView.layoutManager=GridLayoutManager(this@UserProfileActivity,3)
                        // The first group is shown only when the array is not empty.
                        userList.firstOrNull()?.let { loadFragment(Security_profileFragment(),it) }
                    } catch (e: JSONException) {
                        // A parse failure is only logged: no dialog is shown and the grid and
                        // fragment area stay empty.
                        e.printStackTrace()
                    }
                }

                override fun getErrorResponse(warning: String, reason: String) {
                    // Restores the UI hidden by showProgressbar before the warning dialog appears;
                    // the reason text is not shown.
                    InternetConnectionDetector.uiVisible(this@UserProfileActivity)
                    alertDialogProcessing(warning)
                }

                // Hides or blocks the UI while the request is in flight; hideProgressbar and the
                // error path undo it with uiVisible.
                override fun showProgressbar() {
                    InternetConnectionDetector.uiInvisible(this@UserProfileActivity)
                }

                override fun hideProgressbar() {
                    InternetConnectionDetector.uiVisible(this@UserProfileActivity)
                }

            })
    }

    private fun alertDialogProcessing(msg: String?) {

        alert.showAlertDialog(this,
            getString(R.string.errorHeader), msg, false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs the session-timeout check each time the screen comes back to the foreground.
        alert.sessionOut(applicationContext)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Called on every touch, key or trackball event, so each interaction runs the session
        // check again.
        alert.sessionOut(applicationContext)
    }

    override fun onItemClick(profileInfo: UserProfileInfoModel) {
        // A new fragment instance is built per tap and replaces the current one, so the old
        // fragment keeps no state.
        loadFragment(Security_profileFragment(),profileInfo)
    }

    /**
     * The arguments are attached after commit(). This works only because commit() runs the
     * transaction later on the main thread, and the fragment reads the bundle in onCreateView,
     * which comes after that.
     */
    private fun loadFragment(fragment: Fragment,profileInfo: UserProfileInfoModel) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

        val bundle = Bundle()
        // The key "data" must match the key Security_profileFragment reads with getParcelable.
        bundle.putParcelable("data", profileInfo)
        fragment.arguments = bundle
    }
}
