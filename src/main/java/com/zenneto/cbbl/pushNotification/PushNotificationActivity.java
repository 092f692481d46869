/*
 * Shows the signed-in customer's messages in a ListView. Tapping a row opens NewsEventsRowActivity
 * with that message's headline and body. loadMessages fetches on a background thread and posts the
 * result to the main-looper handler, which restores the UI and refills messageList, the list the
 * adapter displays. The receiver is registered in onCreate and unregistered in onDestroy, and it
 * reloads the messages on each broadcast.
 */
package com.zenneto.cbbl.pushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.ApiModelHelper;
import com.zenneto.cbbl.adapters.NewsEventsListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.NewsEventsRowActivity;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.JSONParser;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.databinding.PushNotificationLayoutBinding;
import com.zenneto.cbbl.model.NewsEventsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Notification inbox: lists the customer's messages from api_my_message/readMessage (no
 * message_id) and opens one in NewsEventsRowActivity. Reloads when a DISPLAY_MESSAGE broadcast
 * arrives.
 */
public class PushNotificationActivity extends AppCompatActivity {
    PushNotificationLayoutBinding binding;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is the same list object the adapter was built with, so it is refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private final ArrayList<NewsEventsInfo> messageList = new ArrayList<>();
    private NewsEventsListAdapter adapter;

    /**
     * onReceive runs on the main thread, so loadMessages starts its connectivity check and hides
     * the UI on the UI thread, as on the first load.
     */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PushNotificationLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        internetDetector = new InternetConnectionDetector(this);
        storePreference = new SharedPreferencesClass(this);
        binding.topBar.title.setText("Notifications");
        binding.topBar.back.setOnClickListener(v -> finish());
        binding.close.setOnClickListener(v -> finish());

        ListView listView = new ListView(this);
        adapter = new NewsEventsListAdapter(this, messageList);
        listView.setAdapter(adapter);
        // Reads the row by position from messageList, which matches the adapter's rows because
        // only the main-thread callback changes the list.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, NewsEventsRowActivity.class)
                .putExtra("Headline", messageList.get(position).getHeadline())
                .putExtra("Description", messageList.get(position).getDetails())));
        binding.layoutHolder.addView(listView);

        IntentFilter filter = new IntentFilter(Configuration.DISPLAY_MESSAGE_ACTION);
        // From Android O the receiver is registered with RECEIVER_NOT_EXPORTED through
        // ApiModelHelper, so other apps cannot deliver this broadcast to it; older versions use
        // the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ApiModelHelper.registerReceiver(this, messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(messageReceiver, filter);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    private void loadMessages() {
        // Returns before uiInvisible, so this path has no UI to restore.
        if (!internetDetector.isConnectedToInternet(this, alert))
            return;
        InternetConnectionDetector.uiInvisible(this);
        String url = Configuration.BASE_URL + "api_my_message/readMessage?sky_id=" + storePreference.getString("sky_id");
        new Thread(() -> {
            // Stays null only when the fetch or the read of myMessage throws. A failure inside the
            // loop keeps the entries parsed before it, so two good messages followed by one
            // without body still show two rows.
            ArrayList<NewsEventsInfo> list = null;
            try {
                JSONArray messages = new JSONParser().getJSONFromUrl(this, url).getJSONArray("myMessage");
                list = new ArrayList<>();
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    list.add(new NewsEventsInfo(message.getString("headLine"), message.getString("creationDtTm"), message.getString("body")));
                }
            } catch (Exception e) {
                Log.e("messages", e.toString());
            }
            final ArrayList<NewsEventsInfo> result = list;
            handler.post(() -> {
                // Restores the UI before the isFinishing check, so the UI hidden at the start is
                // restored on every path.
                InternetConnectionDetector.uiVisible(this);
                if (isFinishing())
                    return;
                if (result == null) {
                    alert.showAlertDialog(this, getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    return;
                }
                // Clearing and then adding keeps the adapter's list object, and
                // notifyDataSetChanged then redraws the rows.
                messageList.clear();
                messageList.addAll(result);
                adapter.notifyDataSetChanged();
                // An empty inbox gets its own dialog with a Back button instead of a blank list.
                if (messageList.isEmpty())
                    alert.showAlertDialogFinish(this, getString(R.string.errorHeader), "Sorry, currently there is no notice for you", "Back", false);
            });
        }).start();
    }
}
