/*
 * Fetches the branch list from the server on a background thread and hands the result back on the
 * thread that created this object. run() first posts a block that sets buttonAction to "0" and
 * calls InternetConnectionDetector.uiInvisible. It then reads the whole HTTPS response, parses its
 * data array into the shared branchList and records the outcome in result. A second posted block
 * calls uiVisible, sets buttonAction back to "1" and either passes a copy of the list to onListGet
 * or shows an alert. The object must be built on the thread whose looper should receive these
 * posts, and run() executed elsewhere.
 */
package com.zenneto.cbbl.activity.dpsOpen.branch

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.zenneto.cbbl.activity.dpsOpen.branch.data.ModelBranch
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager
import com.zenneto.cbbl.configurationAndSettings.Configuration
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class getBranchList constructor(
    val activity: Activity,
    val storePreference: SharedPreferencesClass?,
    val url: String? = "api/get_branch",
    val htttpsClients: HttpsClientsClass?,
    val branchList: ArrayList<ModelBranch>,
    val onListGet: (List<ModelBranch>) -> Unit

) : Runnable {


    /**
     * Response stream is kept as a field so the finally block can still close it when reading or
     * parsing throws.
     */
    var `is`: InputStream? = null
    /**
     * Outcome of the last run: "" on success, "JSONException" or "Exception" on failure. It is
     * written on the worker thread and read inside the second posted block.
     */
    var result = ""

    var alert = AlertDialogManager()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * both posts in run() go to that thread.
     */
    private val handler = Handler()


    override fun run() {
        handler.post {
            storePreference!!.putString("buttonAction", "0")
            InternetConnectionDetector.uiInvisible(activity)
        }

        try {

            // url shadows the constructor parameter from the next line on. Here it still means the
            // relative path, for example "api/get_branch" appended to BASE_URL.
            val ur = Configuration.BASE_URL + url
            val url = URL(ur)
            `is` = htttpsClients!!.getSSLVerifier(activity, url)
            Log.e("hit url: ", url.toString())
            // ISO-8859-1 maps each byte to exactly one char. Lines are joined without separators,
            // which does not change the JSON.
            val reader = BufferedReader(
                InputStreamReader(`is`, "iso-8859-1"),
                8
            )
            val sb = StringBuilder()
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }
            `is`!!.close()
            val strResponse = sb.toString()


            // The list is cleared only after the response is fully read, so a network failure
            // leaves the previous entries in place. A parse failure partway through leaves the
            // entries added so far.
            branchList.clear()

            val obj = JSONObject(strResponse)
            Log.e("response: ", obj.toString())
            // getJSONArray and getString throw JSONException when "data" or a field is missing,
            // which routes control to the first catch.
            val jsonArray = obj.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {

                val jsonObject = jsonArray.getJSONObject(i)
                val branchID = jsonObject.getString("BRANCH_ID")
                val branchName = jsonObject.getString("BRANCH_NAME")

                branchList.add(ModelBranch(branchID, branchName))
            }

            result = ""
        } catch (exception: JSONException) {
            result = "JSONException"
            Log.e("JSONException", exception.toString())
        } catch (exception: Exception) {
            result = "Exception"
            Log.e("Exception", exception.toString())
        } finally {
            // This second close is wrapped so that any failure here cannot escape run().
            runCatching { `is`?.close() }
        }
        handler.post {
            InternetConnectionDetector.uiVisible(activity)
            storePreference!!.putString("buttonAction", "1")

            // Only the success value "" can reach the callback. Both failure labels end with
            // nothing more than the UI unlock done above.
            when (result) {
                "JSONException" -> {

                }
                "Exception" -> {

                }

                else -> {
                    if (branchList.isNotEmpty()) {
                        // toList() hands over a snapshot, so a later clear() by another run does
                        // not change what the callback received.
                        onListGet(branchList.toList())
                    } else {
                        // A successful response whose data array is empty ends up here.
                        alert.showAlertDialog(activity, "Attention!", "Unknown Error", false)
                    }
                }
            }
        }
    }



}
