package com.zenneto.cbbl.configurationAndSettings.FingerPrint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintManager.CryptoObject;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.interfaces.ActivityCommunicator;
import com.zenneto.cbbl.interfaces.FragmentCommunicator;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Runs the two-touch fingerprint login. It registers itself on LoginActivity so the activity can
 * start scanning through sendDataNow.
 */
public class CustomFingerPrintFragment extends Fragment implements FragmentCommunicator {
    private ActivityCommunicator activityCommunicator;

    // Declare a string variable for the key we’re going to use in our fingerprint authentication
    private static final String KEY_NAME = "yourKey";
    AlertDialogManager alert = new AlertDialogManager();


    // Declare an android keystore variable
    private KeyStore keyStore;

    // Declare a KeyGenerator object.
    private KeyGenerator keyGenerator;

    // Cipher bound to the fingerprint-protected key.
    private Cipher cipher;

    /**
     * Kept in a field so the callback can reuse the same CryptoObject for the second touch.
     */
    private FingerprintManager.CryptoObject cryptoObject;

    // Handler of the current scan, kept so the scan can be cancelled when the fragment goes away.
    private HandlingFingerprint helper;

    public CustomFingerPrintFragment() {

    }

    @Override
    public void onDestroy() {
        if (helper != null && helper.cancellationSignal != null) {
            helper.cancellationSignal.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Toast.makeText(getActivity(),"Please Touch Two Times on Fingerprint Sensor", Toast.LENGTH_SHORT).show();
        View view = inflater.inflate(R.layout.fragment_custom_finger_print, container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts assume the host is a LoginActivity that implements ActivityCommunicator.
            // If either cast fails, the exception is only logged and activityCommunicator stays
            // null.
            activityCommunicator = (ActivityCommunicator) getActivity();
            ((LoginActivity) getActivity()).fragmentCommunicator = this;

        } catch (Exception e) {
            Log.e("exception on attaching", e.toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       // Depends on onAttach having set activityCommunicator.
       activityCommunicator.setUpView();
    }

    /**
     * The gates run in order: API 23, sensor hardware, USE_FINGERPRINT permission, enrolled
     * fingerprints, secure lock screen. Only the enrolment gate tells the user anything, with an
     * alert that returns to LoginActivity. The other gates stop without a message.
     */
    public void handleFingerPrint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BiometricUtilities.isBiometricEnable(getActivity())) {
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED) {
                    if (BiometricUtilities.hasEnrolledFingerprints(getActivity())) {

                        // Keys with setUserAuthenticationRequired(true) can only be generated
                        // while a secure lock screen is set, so this check must come before
                        // generateKey.
                        if (LoginActivity.keyguardManager.isKeyguardSecure()) {
                            try {
                                // A generation failure is printed and no scan is started.
                                generateKey();
                            } catch (FingerprintException e) {
                                e.printStackTrace();
                                return;
                            }

                            // initCipher returns false only when the key was permanently
                            // invalidated, for example when fingerprints were added or removed
                            // after it was created. In that case no scan starts and no message is
                            // shown.
                            if (initCipher()) {
                                // If the cipher is initialized successfully, then create a CryptoObject instance
                                cryptoObject = new CryptoObject(cipher);
                                // The handler receives the authentication response
                                helper = new HandlingFingerprint(getActivity());
                                // Start authentication with the FingerprintManager and the CryptoObject
                                helper.startAuth(LoginActivity.fingerprintManager, cryptoObject);
                            }
                        }
                    } else {
                        String msg = "Your device has no registered fingerprints! Please register at least one in your device settings.";
                        String errorHeader = getActivity().getString(R.string.errorHeader);
                        alert.showAlertDialogIntentOnlyConfirm(getActivity(), errorHeader, msg, "Back", false, LoginActivity.class);
                    }
                }
            }
        }
    }
    @Override
    public void sendDataNow() {
        handleFingerPrint();
    }

    /**
     * Every startAuth call makes a fresh CancellationSignal, so only the newest scan can be
     * cancelled through this field.
     */
    public class HandlingFingerprint extends FingerprintManager.AuthenticationCallback {
        private CancellationSignal cancellationSignal;
        private Context context;
        // I need to pass in the context variable so that I can use it to display a Toast message
        // on the screen
        public HandlingFingerprint(Context mContext) {
            context = mContext;
        }
        @RequiresApi(Build.VERSION_CODES.M)
        public void startAuth(FingerprintManager manager, CryptoObject cryptoObject) {
            // The CancellationSignal class in our handler lets us handle the cancel event triggered
            // by the operating system
            cancellationSignal = new CancellationSignal();
            // authenticate needs USE_FINGERPRINT. Without that permission the call returns and no
            // scan is started.
            if (ActivityCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        /**
         * Help and error callbacks are ignored, so lockouts and cancellations show nothing to the
         * user.
         */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }
        @Override
        public void onAuthenticationFailed() {
            Toast.makeText(context, "Wrong fingerprint, Please try again.", Toast.LENGTH_SHORT).show();        }
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // Two successful touches are required before login proceeds
            LoginActivity.mCount +=1;
            // mCount is static on LoginActivity and is not reset here. Starting from 0, the first
            // success makes it 1 and scanning restarts; the second makes it 2 and login proceeds.
            // If mCount is already 1 or more, a single touch is enough.
            if(LoginActivity.mCount > 1) {
                ((LoginActivity) getActivity()).startAuth();
            }else {
                // Reuses the CryptoObject from handleFingerPrint for the second scan.
                startAuth(LoginActivity.fingerprintManager,cryptoObject);
                Toast.makeText(context,"Place your finger again on fingerprint scanner of your device.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Creating a key using the android keystore API.
    private void generateKey() throws FingerprintException {
        // Each call generates a key under KEY_NAME, and this replaces any earlier key stored under
        // that alias. Every failure is wrapped in one checked FingerprintException.
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier (“AndroidKeystore”)
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            //Obtain a KeyGenerator backed by the Android keystore
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            //Initialize an empty KeyStore
            keyStore.load(null);

            //Initialize the KeyGenerator
            keyGenerator.init(new
                    // Specify the operation(s) this key can be used for
                    KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Configure this key so that the user has to confirm their identity with a fingerprint each time they want to use it
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            //Generate the key
            keyGenerator.generateKey();

        } catch (KeyStoreException
                | NoSuchAlgorithmException
                | NoSuchProviderException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            exc.printStackTrace();
            throw new FingerprintException(exc);
        }
    }

    class FingerprintException extends Exception {

        public FingerprintException(Exception e) {
            super(e);
        }
    }


    /**
     * The transformation must match the block mode and padding in generateKey (CBC with PKCS7),
     * otherwise init fails with InvalidKeyException. Only invalidation yields false; every other
     * failure is thrown unchecked.
     */
    public boolean initCipher() {
        try {
            //Obtain a cipher instance and configure it with the properties required for fingerprint authentication
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException(
                    "Failed to get Cipher", e);
        }

        try {
            // load(null) only initialises the AndroidKeyStore. Stored entries stay, so the key
            // from generateKey is found under KEY_NAME.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);
            // With user authentication required, init succeeds, but the cipher works only after a
            // fingerprint authenticates it through the CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //Return true if the cipher has been initialized successfully
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            //Return false if cipher initialization failed
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }
}
