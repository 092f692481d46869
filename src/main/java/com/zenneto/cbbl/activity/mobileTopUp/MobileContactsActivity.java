/*
 * Shows the device's contacts in a searchable list and opens the mobile recharge screen for the
 * one tapped. At start, and again when the sync button is pressed, a FetchContact runnable runs on
 * a new thread. It loads contacts from the ContactsDatabase cache, reads them through ReadContacts
 * and stores them when the cache is empty, then posts back to the main thread to build the
 * PhoneBookAdapter. Reading needs the READ_CONTACTS permission; if that is missing, the fetch
 * waits for onRequestPermissionsResult. Text typed in the search box goes to the adapter's filter.
 */
package com.zenneto.cbbl.activity.mobileTopUp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.PhoneBookAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.AllContactSingleTon;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.ReadContacts;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelContacts;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MobileContactsActivity extends AppCompatActivity implements ClickListener {

    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to this
     * permission request.
     */
    private static final int REQUEST_READ_CONTACTS = 100;
    private ReadContacts readContacts;
    private PhoneBookAdapter adapter;
    private RecyclerView recyclerView;
    private EditText etSearch;
    private ContactsDatabase contactsDatabase;
    /**
     * Written by the background fetch thread and read by the runnable it posts afterwards, so the
     * adapter is built from the list just fetched.
     */
    List<ModelContacts> contactsList;
    private static final String TAG = MobileContactsActivity.class.getSimpleName();
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so runnables that FetchContact
     * posts to it run on the main thread, where views may be changed.
     */
    private Handler handler = new Handler();
    private ImageView cardSyncContacts;

    UserSingleTonDatabase database;
    AlertDialogManager alert = new AlertDialogManager();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contacts);
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        init();
        dbInit();

        // contactsList is still null on first creation, so this clear does nothing here.
        clearContactList();
        // When permission is missing, isContactsPermissionGranted requests it and returns false;
        // the fetch then starts from onRequestPermissionsResult if the user grants it.
        if (isContactsPermissionGranted()) {
            new Thread(new FetchContact()).start();
        }

    }

    private void init() {
        etSearch = findViewById(R.id.et_search_contacts);
        cardSyncContacts = findViewById(R.id.card_sync_contacts);
        recyclerView = findViewById(R.id.list_of_contacts);
        readContacts = new ReadContacts(this);
        searchContacts(etSearch);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.title)).setText("Contacts");
        cardSyncContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Emptying the cache first makes the next FetchContact get null from
                    // getContactList and read fresh contacts from the phone; the old list is
                    // cleared and its adapter notified before the new adapter replaces it.
                    contactsDatabase.deleteContactsInfo();
                    clearContactList();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                if (isContactsPermissionGranted()) {
                    new Thread(new FetchContact()).start();
                }
            }
        });
    }

    private void dbInit() {
        database = UserSingleTonDatabase.getInstance();
        tempGeneralList = database.getUserGeneralInfoList();
        contactsDatabase = new ContactsDatabase(this);
    }

    private void searchContacts(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Each keystroke reruns the adapter's filter with the whole current text;
                    // before the first fetch finishes there is no adapter, so typing has no
                    // effect.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Treats a tap on the search box's right-hand drawable as a request to recharge the typed
     * number directly.
     */
    private void setDrawableClickListener() {
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // drawable.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts when its x position lies within the drawable's width of the
                    // box's right edge.
                    if (event.getRawX() >= (etSearch.getRight() - etSearch.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        String numbers = etSearch.getText().toString().trim();
                        if (isInt(numbers)) {
                            if (numbers.length() == 11) {
                                // Parsing drops leading zeros, so a "0" is prefixed back:
                                // "01234567890" parses to 1234567890 and is sent as "01234567890".
                                BigInteger mobileOperator = new BigInteger(numbers);

                                Intent intent = new Intent(MobileContactsActivity.this, MobileRechargeActivity.class);
                                intent.putExtra("mobile_number", "0"+mobileOperator);
                                intent.putExtra("from_mobile_recharge_screen", true);
                                startActivity(intent);
                                finish();

                            } else {
                                Toast.makeText(MobileContactsActivity.this, "Please, Type your 11 Digits Phone number", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MobileContactsActivity.this, "Please, Type your valid phone number", Toast.LENGTH_SHORT).show();
                        }
                        // Consuming the event keeps a tap on the drawable from also moving the
                        // cursor; touches elsewhere return false and behave normally.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * True when the whole string parses as a BigInteger, which has no length limit; an empty
     * string, spaces or letters throw NumberFormatException and give false.
     */
    public boolean isInt(String input) {
        try {
            // checking valid number by parsing it as a BigInteger
            new BigInteger(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Reads contacts straight from the phone, publishes them in AllContactSingleTon and builds the
     * adapter on the calling thread, without using the database cache.
     */
    private void readContacts() {
        List<ModelContacts> contactsList = readContacts.getAllContacts();
        AllContactSingleTon.getInstance().setAllContacts(contactsList);

        adapter = new PhoneBookAdapter(this, readContacts.getAllContacts());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    public boolean isContactsPermissionGranted() {
        // Runtime permission checks exist from API 23; below that, permissions are granted at
        // install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {
                Log.d(TAG, "Permission is revoked");
                // The request is answered asynchronously, so returning false leaves the fetch to
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                // An empty grantResults array means the request was interrupted, and it is handled
                // like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Thread(new FetchContact()).start();
                }
                else {
                    Toast.makeText(getApplicationContext(),"Phone permission was not granted.",Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(),"To enable Phone service feature,please go to Settings->Device->Apps->Community Bank->Permissions.Then Enable Phone permissions.",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View view, int position, String cardNo) {
        // Only the tapped position and a flag naming this screen are passed; the cardNo argument
        // is not forwarded.
        Intent intent = new Intent(this, MobileRechargeActivity.class);
        intent.putExtra("contacts_position",position);
        intent.putExtra("from_mobile_recharge_screen", true);
        startActivity(intent);
    }


    private void clearContactList() {
        // Null before the first fetch finishes, and again after a fetch that found contacts in
        // neither source.
        if (contactsList != null) {
            contactsList.clear();
        }
    }

    private class FetchContact implements Runnable {

        @Override
        public void run() {
            // Hides the UI while loading; the second post calls uiVisible once the adapter is set.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    InternetConnectionDetector.uiInvisible(MobileContactsActivity.this);
                }
            });
            // Cache first: a non-null result means the table has rows, and the device contact book
            // is not read at all.
            contactsList = contactsDatabase.getContactList();
            if(contactsList == null) {
                Log.d(TAG, "fetching contacts");

                // Runs on the background thread, so reading the contact provider and writing the
                // database do not block the main thread.
                List<ModelContacts> contactsList1 = readContacts.getAllContacts();
                if(contactsList1 != null) {
                    contactsDatabase.storeContactInfo(contactsList1);
                    contactsList = contactsList1;
                }

            }

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // If neither source returned contacts, contactsList is null and the adapter is
                    // built with null.
                    adapter = new PhoneBookAdapter(MobileContactsActivity.this,contactsList);
                    adapter.setClickListener(MobileContactsActivity.this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MobileContactsActivity.this));
                    InternetConnectionDetector.uiVisible(MobileContactsActivity.this);
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and, below, on every user interaction, so sessionOut is called
        // again whenever the user returns to or touches this screen.
        alert.sessionOut(getApplicationContext());
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

}
