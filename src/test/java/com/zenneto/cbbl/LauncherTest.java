/*
 * Launches the app's first screen and checks that the user name field, password field and login
 * button are all visible, so the login form shows at once.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        LoginActivity activity = launch();
        for (int id : new int[]{R.id.et_user_name, R.id.et_password, R.id.img_login})
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }
}
