/*
 * Treats an EditText as empty when its text is blank after trimming, and attaches a watcher that
 * flags such fields with an error while the user edits.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ValidationUtil {

	public static boolean editTextIsEmpty(EditText et) {
		boolean var = false;
		// Whitespace-only text counts as empty; for example, "  " trims to length 0.
		if (et.getText().toString().trim().length() <1) {
			var = true;
		}
		return var;
	}
	// this will do editTextListener by input fields
	public void editTextListener(final EditText editText){
		editText.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) { }
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
				if (ValidationUtil.editTextIsEmpty(editText) && editText.isEnabled()) {
					editText.setError("");
				} else {
					editText.setError(null);
				}
			}
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				if (ValidationUtil.editTextIsEmpty(editText) && editText.isEnabled()) {
					// Runs after the change, so the message reflects the new text; disabled fields
					// are never flagged.
					editText.setError(editText.getHint()+" is required");
				} else {
					editText.setError(null);
				}
			}

		});
	}
}
