/*
 * Loads the help text for one screen, identified by machineName, and hands it to the caller as a
 * ready WebView. A worker thread does the network read and JSON parsing. The result goes back
 * through the supplied handler, where the preference flag is written and, only on success, the
 * WebView is built and passed to webViewReturn.
 */
package com.zenneto.cbbl.configurationAndSettings

import android.content.Context
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.HashMap

object HelpText {
    fun loadHelpNote(machineName:String, httpClient:HttpsClientsClass,
                     handler: Handler, storePreference: SharedPreferencesClass,
                     context:Context,webViewReturn: (WebView) -> Unit){
        // Fetches the help text on a worker thread and delivers it as a WebView through the handler
        class LoadResult : Runnable{
            /**
             * Written by the worker thread and read in the runnable posted to the handler; result
             * carries an error marker, and data carries the help HTML.
             */
            var result:String=""
            var data:String=""

            override fun run() {
                handler.post(Runnable {
                })
                val updateUrl=machineName
                try {
                    // machineName is placed as-is in the query string.
                    val url= URL(Configuration.BASE_URL + "api/get_app_content?machine_name=$updateUrl")
                    val inputStream=httpClient.getSSLVerifier(context,url)

                    val sb=StringBuilder()
                    try {
                        // Lines are joined without their line breaks; this is harmless for JSON
                        // but removes newlines inside the returned text.
                        val  reader: BufferedReader?= BufferedReader(InputStreamReader(inputStream,"UTF-8"),8)
                        var line:String?=reader?.readLine()
                        while (line!=null){
                            sb.append(line)
                            line=reader?.readLine()
                        }
                    } finally {
                        inputStream.close()
                    }
                    // The body must be an object whose "data" array holds at least one object with
                    // "helpText"; only the first element is used.
                    val serverResponse=sb.toString()
                    Log.e("serverResponse","get from server: $serverResponse")
                    val jsonObject=JSONObject(serverResponse)
                    val getJsonArray= jsonObject.getJSONArray("data")
                    // An empty "data" array makes getJSONObject(0) throw JSONException, which
                    // becomes the "JSONException" marker, and the callback is never invoked.
                    val getJb= getJsonArray.getJSONObject(0)
                    data= getJb.getString("helpText")
                    result =""
                }catch (jsonStr: JSONException){
                    result = "JSONException"
                }catch (ex: Exception){
                    result = "Exception"
                }
                handler.post(Runnable {
                    // This flag is set whether or not loading succeeded.
                    storePreference.putString("buttonAction","1")
                    // Success is detected by the absence of the two error markers, since result is
                    // reset to empty only after parsing completes.
                    if((result != "JSONException") && (result != "Exception")) {
                        val map: MutableMap<String, String> = HashMap()
                        map["DESCRIPTION"] = data

                        // The map holds exactly one entry, so one WebView is created and the
                        // callback runs once.
                        for ((_, value) in map.entries) {
                            val webViewDescription = WebView(context)
                            // JavaScript is enabled and the background is transparent, so the help
                            // HTML runs its scripts and shows over the host layout.
                            webViewDescription.settings.javaScriptEnabled = true
                            webViewDescription.setBackgroundColor(0x00000000)
                            webViewDescription.loadDataWithBaseURL("", value.toString(), "text/html", "UTF-8", "")
                           webViewReturn(webViewDescription)
                        }
                    }
                })
            }

        }
        // A new thread is started per call, and the function returns right away; the result
        // arrives later through the handler.
        val loadResult=LoadResult()
        val thread= Thread(loadResult)
        thread.start()
    }
}
