/*
 * Walks an IMWebView through its numbered message commands under Robolectric and prints one line
 * per step instead of asserting. Each step goes through send, which posts the command with
 * key/value strings via WebViewSupport and then calls report. The fields hold the shared web view,
 * the two players and the last printed script, so run must set activity and web first and create
 * the players before any command names them.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.androidsdk.ai.controller.JSController;
import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example of the ad SDK web view's helpers. It does the SDK's remaining part: opens
 * an IMWebView in an activity, puts players with their removal and key listeners where the
 * helpers look for them, sends the helpers' commands and prints what each did.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewExample {

    private Activity activity;
    private IMWebView web;
    private VideoPlayer video;
    private VideoPlayer audio;
    private String lastScript;

    private void send(String what, int command, VideoPlayer player, String... keyValues) {
        WebViewSupport.send(web, command, player, keyValues);
        report(what + " (" + command + ")");
    }

    private void report(String what) {
        // Commands can queue more work on the main looper; draining it first makes the printed
        // line show their settled effect.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(web).getLastLoadedUrl();
        System.out.println(what + ": ad " + web.state + " " + shown(web) + (web.expandedView == null ? "" : " expanded")
                + describe(video) + describe(audio) + (script.equals(lastScript) ? "" : "; page got " + script));
        // Keeping the script lets the next line leave it out when nothing new was loaded, so only
        // new page scripts are printed.
        lastScript = script;
    }

    private static String describe(VideoPlayer player) {
        // A null player prints nothing, so report works before the players exist; detached means
        // the player has no view or its view has no parent, as after release.
        return player == null ? "" : ", " + player.getPid() + " " + player.getState() + " " + shown(player)
                + (player.getView() == null || player.getView().getParent() == null ? " detached" : "");
    }

    /** A player in its own layout over the page, told to the helpers' listeners. */
    private VideoPlayer player(String pid, boolean audioOnly) {
        // The properties object is shared with the audio removal listener below, so both see the
        // same audioOnly value.
        JSController.PlayerProperties properties = new JSController.PlayerProperties(audioOnly);
        VideoPlayer player = new VideoPlayer(activity, pid, "about:blank", new JSController.Dimensions(),
                properties, true);
        // Each player gets its own FrameLayout as container, added over the page at 200 by 150 px,
        // so the removal listeners have a parent to detach it from.
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(player);
        player.setContainer(layout);
        player.setListener(audioOnly ? new AudioRemovalListener(web, properties) : new VideoRemovalListener(web));
        // Audio players get the audio key listener and video players the video one, so a back key
        // reaches the matching fullscreen player field.
        player.setOnKeyListener(audioOnly ? new FullscreenAudioKeyListener(web) : new FullscreenVideoKeyListener(web));
        activity.addContentView(layout, new ViewGroup.LayoutParams(200, 150));
        return player;
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        web = WebViewSupport.open(activity);
        // Command 1011 loads the ready event into the page, giving report its first script to
        // compare against.
        send("Loaded", 1011, null);

        send("Expand", 1007, null);
        // The helper test shows that the view with id 438 becomes the web view's parent on expand,
        // so it is looked up only after 1007.
        View adContainer = activity.findViewById(438);
        for (int rotation : new int[] {0, 1}) {
            // The first reading after expand only records the rotation, so rotation 0 leaves the
            // container as it was and rotation 1 is the one that lays it out.
            WebViewSupport.rotate(web, rotation);
            report("Rotation " + rotation + ", ad container " + adContainer.getLayoutParams().width + "x"
                    + adContainer.getLayoutParams().height);
        }

        video = player("video1", false);
        audio = player("audio1", true);
        // The helpers find players through these fields and the aplayerref map rather than through
        // the views, so they are set before any command names a pid or ref.
        web.fullscreenVideo = video;
        web.fullscreenAudio = audio;
        web.audioPlayers.put("song", audio);
        // Pausing a player that never played sends an invalid player state error to the page.
        send("Pause video1 before it plays", 1013, null, "pid", "video1");
        send("Play video1", 1017, video);
        send("Pause video1", 1013, null, "pid", "video1");
        // No player has pid video2, so this step prints an invalid property ID error.
        send("Pause video2", 1013, null, "pid", "video2");
        send("Hide video1", 1015, null, "pid", "video1");
        // A back key down on the hidden fullscreen video makes it visible again through its key
        // listener.
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        report("Back on video1");
        send("Show video1", 1016, null, "pid", "video1");
        send("Play audio by aplayerref song", 1021, null, "aplayerref", "song");
        // The message holds quotes, which the error event escapes before loading it into the page.
        send("Error", 1009, null, "message", "Can't \"seek\"", "action", "seek");
        // Release detaches the audio player's view, so the audio part of the line then reads
        // detached.
        send("Release audio", 1022, null, "aplayerref", "song");
        send("Close video", 1026, null);

        ((ViewGroup) web.expandedView.getChildAt(0)).getChildAt(1).performClick();
        // The close button click runs on the main looper, which report drains before printing the
        // collapsed state.
        report("Close button");
        // Close is sent twice, so the second one meets whatever state the first left behind.
        send("Close", 1001, null);
        send("Close", 1001, null);
        // Show makes the view visible again and sends a change event for the default state.
        send("Show", 1003, null);
    }
}
