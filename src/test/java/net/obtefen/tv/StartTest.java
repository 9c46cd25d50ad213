package net.obtefen.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testutil.Screens;

/** The TV program from its launcher; README's start command runs this test and keeps its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartTest {
    @Test
    public void splashLeadsToTheLoginScreen() throws Exception {
        Activity splash = Screens.launch("net.obtefen.tv.SplashActivity");
        assertTrue(splash.isFinishing());
        LoginActivity login = (LoginActivity) Screens.follow();

        List<String> texts = Screens.save(login, "tv-start");
        EditText code = login.findViewById(R.id.code_input);
        assertTrue(code.hasFocus());
        assertTrue(((Button) login.findViewById(R.id.login_button)).isEnabled());
        // The device id follows the hidden prefix in the info text.
        String deviceId = helpers.AppHelper.deviceId(login);
        assertTrue(texts.get(0).endsWith(String.valueOf(deviceId)));
        assertEquals(List.of("Code", "Login", "Cancel"), texts.subList(1, 4));
    }
}
