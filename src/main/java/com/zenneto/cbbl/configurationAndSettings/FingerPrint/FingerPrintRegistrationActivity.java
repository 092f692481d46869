/*
 * Lets the logged-in user turn fingerprint login on or off after retyping their credentials.
 * onCreate reads the biometric_register_remove_extra extra, treating a missing value as 1
 * (enable). It then sets the texts and wires the password show/hide toggle and the submit button.
 * submit checks the typed User ID against the first loaded user; when disabling, it also checks
 * that the key built from the password matches the stored one. Enabling stores the key and the
 * user id through BiometricKeyPreferences, and disabling clears the key.
 */
package com.zenneto.cbbl.configurationAndSettings.FingerPrint;

import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.RandomIdentifier;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityFingerPrintRegistrationBinding;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;

/**
 * Enables (extra biometric_register_remove_extra 1) or disables (0) fingerprint login for the
 * logged-in user after they re-enter their User ID and Password.
 */
public class FingerPrintRegistrationActivity extends AppCompatActivity {
    ActivityFingerPrintRegistrationBinding binding;
    AlertDialogManager alert = new AlertDialogManager();
    boolean register;
    /**
     * True while the password is shown as plain text; it starts hidden.
     */
    Boolean visible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFingerPrintRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any extra value other than 1 means disable.
        register = getIntent().getIntExtra("biometric_register_remove_extra", 1) == 1;
        binding.topBar.title.setText("Biometric");
        binding.topBar.back.setOnClickListener(v -> finish());
        binding.enableDisable.setText(register ? "Enable fingerprint login" : "Disable fingerprint login");
        binding.eblButton.setText(register ? "Enable" : "Disable");
        InternetConnectionDetector.setupUI(binding.getRoot());
        binding.passwordToggle.setOnClickListener(v -> {
            visible = !visible;
            // Keeps TYPE_CLASS_TEXT and switches only the variation. The cursor is then put back
            // at the end of the text.
            binding.password.setInputType(InputType.TYPE_CLASS_TEXT | (visible ? InputType.TYPE_TEXT_VARIATION_NORMAL : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            binding.passwordToggle.setImageDrawable(getResources().getDrawable(visible ? R.drawable.visible : R.drawable.visibility_off));
            binding.password.setSelection(binding.password.getText().length());
        });
        binding.eblButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Both fields are trimmed, so spaces around the password never become part of the key.
        String userId = binding.username.getText().toString().trim();
        String password = binding.password.getText().toString().trim();
        ArrayList<UserGeneralInfo> users = UserSingleTonDatabase.getInstance().getUserGeneralInfoList();
        // The typed ID must be the logged-in user's; removal also needs the password the key was made from.
        if (userId.isEmpty() || password.isEmpty() || users.isEmpty() || !users.get(0).getEblSkyId().equalsIgnoreCase(userId)
                || (!register && !biometricKey(users.get(0).getEblSkyId(), password).replace("=", "$").equals(BiometricKeyPreferences.getBiometricKey(this)))) {
            // The same message covers empty fields, no loaded user, a wrong ID and, when
            // disabling, a key mismatch.
            alert.showAlertDialog(this, getString(R.string.errorHeader), "Please insert valid User ID or Password", false);
            return;
        }
        if (register) {
            // The ID is matched without regard to case, but the key and the stored id use the
            // loaded user's own casing. For example, typing abc for user ABC stores a key built
            // from ABC.
            BiometricKeyPreferences.setBiometricKey(this, biometricKey(users.get(0).getEblSkyId(), password));
            BiometricKeyPreferences.setSKyID(this, users.get(0).getEblSkyId());
        } else {
            // Null clears the key. The stored sky id is left unchanged.
            BiometricKeyPreferences.setBiometricKey(this, null);
        }
        alert.showAlertDialogFinish(this, getString(R.string.successHeader),
                register ? "Fingerprint login is enabled" : "Fingerprint login is disabled", "OK", true);
    }

    // Base64 of "<user id>:<MD5 hex of password>"; login sends it as biometricFingerPrint.
    static String biometricKey(String userId, String password) {
        // getBytes uses the platform default charset, and NO_WRAP keeps the Base64 text on one
        // line with no trailing newline.
        return Base64.encodeToString((userId + ":" + RandomIdentifier.convertPassMd5(password)).getBytes(), Base64.NO_WRAP);
    }
}
