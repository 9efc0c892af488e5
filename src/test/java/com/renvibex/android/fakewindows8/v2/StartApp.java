/*
 * Does each step through TestSupport, so the picture shows the same launch path the home screen
 * tests check. Native graphics mode makes drawing produce real pixels for the PNG, and the
 * landscape screen qualifiers set the size of the picture.
 */
package com.renvibex.android.fakewindows8.v2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.renvibex.utils.b.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: installs three sample apps, stores an admin name, starts the
 * launcher activity of the manifest as a tap on the launcher icon does, and saves a picture of
 * the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String label : new String[] {"Notes", "Chess", "Radio"}) {
            // Package names are the lowercased labels under com.example; for example, Notes
            // becomes com.example.notes.
            TestSupport.installApp("com.example." + label.toLowerCase(), label);
        }
        // The name is stored before launch so the home screen reads it when it is created.
        PrefsHelper.putString(context, "admin_name", "Administrator");

        Activity home = TestSupport.launchHome();
        // The four app tiles (this app's own among them) end with the fourth in the first row.
        TestSupport.idleUntil(() -> ((ViewGroup) home.findViewById(R.id.tbrFirtRow)).getChildCount() == 6);

        // The path is relative, so the file lands in target under the working directory, and the
        // printed path is absolute.
        System.out.println("Home screen picture: " + TestSupport.savePicture(home, "target/home-screen.png"));
    }
}
