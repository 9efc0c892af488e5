/*
 * Robolectric tests of the web view's message handler and helper listeners, run on a 400 by 600 dp
 * mdpi screen so that one dp is one pixel. Each test opens a fresh IMWebView as the activity's
 * content, sends numbered commands through the handler and then checks the view state, the layout,
 * the players and the last javascript URL given to the page, which script reads. Every error
 * arrives as one fireErrorEvent call, built by err, so the checks compare whole script strings.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.androidsdk.ai.controller.JSController;
import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;
import com.inmobi.androidsdk.common.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WebViewHelpersTest {
    /**
     * Prefix of every script the helpers load into the page; comparisons always include it.
     */
    private static final String JS = "javascript:window.mraidview.";

    private Activity activity;
    private IMWebView web;
    private FrameLayout videoDisplay;
    private RelativeLayout adContainer;

    /** Opens the web view in an activity, as the SDK does, on a device with an accelerometer. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        web = WebViewSupport.open(activity);
        // closeClicked is static, so without this reset a close click in an earlier test would
        // carry over.
        IMWebView.closeClicked = false;
    }

    private void send(int what, Object obj, String... keyValues) {
        WebViewSupport.send(web, what, obj, keyValues);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String err(String text, String action) {
        // Quotes both arguments; a key missing from the message arrives as the text null, as the
        // escape test shows.
        return JS + "fireErrorEvent(\"" + text + "\", \"" + action + "\")";
    }

    private String script() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private VideoPlayer player(String pid, JSController.Dimensions dims) {
        // Players get a null URL and an unattached FrameLayout as their container; dims may be
        // null when no rotation lays the player out.
        VideoPlayer player = new VideoPlayer(activity, pid, null, dims,
                new JSController.PlayerProperties(false), true);
        player.setContainer(new FrameLayout(activity));
        return player;
    }

    private View closeButton() {
        // The close button is the second child of the expanded view's first child, so a change to
        // that layout's child order breaks this lookup.
        return ((ViewGroup) web.expandedView.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void expandShowsContainerThatBlocksTouchesAndCloseButtonPutsViewBack() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        send(1007, null);
        assertEquals(ViewState.EXPANDED, web.state);
        assertEquals(JS + "fireChangeEvent({ state: 'expanded' });", script());
        // Expand adds the view with id 435 to the activity's content and moves the web view into
        // the container with id 438.
        assertSame(web.expandedView, content.findViewById(435));
        assertEquals(438, ((View) web.getParent()).getId());
        // A true result shows that the expanded view consumes touches, so nothing beneath it
        // receives them.
        assertTrue(web.expandedView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        // The click's work is queued, so the looper is drained before checking that the web view
        // is back in content and that 435 is gone.
        closeButton().performClick();
        idle();
        assertTrue(IMWebView.closeClicked);
        assertEquals(ViewState.DEFAULT, web.state);
        assertSame(content, web.getParent());
        assertNull(content.findViewById(435));

        web.setState(ViewState.DEFAULT);
        // Message 1004 sent while already default leaves the state unchanged.
        web.handler.sendEmptyMessage(1004);
        idle();
        assertEquals(ViewState.DEFAULT, web.state);
    }

    @Test
    public void closeActsByState() {
        // Called directly from default, close hides the web view as INVISIBLE, not GONE.
        web.close();
        idle();
        assertEquals(ViewState.HIDDEN, web.state);
        assertEquals(View.INVISIBLE, web.getVisibility());

        for (ViewState state : new ViewState[] {ViewState.EXPANDING, ViewState.EXPANDED}) {
            web.setState(state);
            // nested is set here to show that closing from expanding or expanded clears it while
            // returning to default.
            web.nested = true;
            send(1001, null);
            assertEquals(ViewState.DEFAULT, web.state);
            assertFalse(web.nested);
        }

        web.setState(ViewState.HIDDEN);
        send(1001, null);
        // Hidden, loading and resized all get this same error, and the state stays as it was.
        String error = err("Current state is not expanded or default", "close");
        assertEquals(error, script());

        for (ViewState state : new ViewState[] {ViewState.LOADING, ViewState.RESIZED}) {
            web.setState(state);
            send(1001, null);
            assertEquals(state, web.state);
            assertEquals(error, script());
        }
    }

    @Test
    public void viewCommandsReachTheWebView() {
        // 1002 followed by 1003 leaves the view visible in the default state, with a matching
        // change event.
        send(1002, null);
        send(1003, null);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(ViewState.DEFAULT, web.state);
        assertEquals(JS + "fireChangeEvent({ state: 'default' });", script());

        send(1011, null);
        assertEquals(JS + "fireReadyEvent();", script());
        // 1008 puts the view in the resized state.
        send(1008, null);
        assertEquals(ViewState.RESIZED, web.state);
    }

    @Test
    public void errorEventEscapesTextAndMissingKeysReadNull() {
        // Quotes, backslashes, CR and LF each gain a backslash so the text stays inside the
        // script's string literal; no action key is sent, so the action reads null.
        send(1009, null, "message", "say \"hi\" C:\\tmp\r\n");
        assertEquals(err("say \\\"hi\\\" C:\\\\tmp\\r\\n", "null"), script());
    }

    @Test
    public void pauseAndHideCheckPidAndState() {
        send(1013, null, "pid", "nope");
        assertEquals(err("Invalid property ID", "pauseVideo"), script());
        // The player's pid is Vid while the commands send vid, so pid matching ignores case: the
        // reply is a state error, not an ID error.
        VideoPlayer video = player("Vid", null);
        web.fullscreenVideo = video;
        send(1013, null, "pid", "vid");
        assertEquals(err("Invalid player state", "pauseVideo"), script());
        // Pausing is rejected until the player has played.
        video.play();
        send(1013, null, "pid", "vid");
        assertEquals(PlayerState.PAUSED, video.getState());

        send(1015, null, "pid", "nope");
        assertEquals(err("Invalid property ID", "hideVideo"), script());
        send(1015, null, "pid", "vid");
        // Hide stores the player under the pid that was sent and makes it GONE.
        assertSame(video, web.hiddenPlayers.get("vid"));
        assertEquals(View.GONE, video.getVisibility());

        web.hiddenPlayers.clear();
        video.release();
        // A released player cannot be hidden, and nothing is stored for it.
        send(1015, null, "pid", "vid");
        assertEquals(err("Invalid player state", "hideVideo"), script());
        assertTrue(web.hiddenPlayers.isEmpty());
    }

    @Test
    public void showNeedsReleasedPlayerAndNoOtherFullscreenVideo() {
        VideoPlayer video = player("b", null);
        web.fullscreenVideo = video;
        // Pid x matches no fullscreen video.
        send(1016, null, "pid", "x");
        assertEquals(err("Invalid property ID", "showVideo"), script());
        send(1016, null, "pid", "b");
        // Before it has been hidden, b fails the state check.
        assertEquals(err("Invalid player state", "showVideo"), script());

        send(1015, null, "pid", "b");
        // With another player set as fullscreen video, show fails and the ad stays default.
        web.fullscreenVideo = player("a", null);
        send(1016, null, "pid", "b");
        assertEquals(err("Show failed. There is already a video playing", "showVideo"), script());
        assertEquals(ViewState.DEFAULT, web.state);

        web.fullscreenVideo = video;
        // Once b is the fullscreen video again, show takes it out of hiddenPlayers and expands the
        // ad.
        send(1016, null, "pid", "b");
        assertFalse(web.hiddenPlayers.containsKey("b"));
        assertEquals(ViewState.EXPANDED, web.state);
    }

    @Test
    public void playerCommandsUseMsgObjAndAudioCommandsTheRef() {
        VideoPlayer video = player("v", null);
        // Play, hide and release (1017, 1014, 1018) take their player from msg.obj, not from a
        // pid.
        send(1017, video);
        assertEquals(PlayerState.PLAYING, video.getState());
        send(1014, video);
        assertEquals(View.GONE, video.getVisibility());
        send(1018, video);
        assertEquals(PlayerState.RELEASED, video.getState());

        VideoPlayer audio = player("a", null);
        web.audioPlayers.put("ref", audio);
        // Audio commands look their player up in audioPlayers by the aplayerref string.
        send(1021, null, "aplayerref", "ref");
        assertEquals(PlayerState.PLAYING, audio.getState());
        send(1012, null, "aplayerref", "ref");
        assertEquals(PlayerState.PAUSED, audio.getState());
        // An unknown ref changes nothing, so the audio stays paused.
        send(1022, null, "aplayerref", "other");
        assertEquals(PlayerState.PAUSED, audio.getState());
    }

    private void expand(int shortSide, int longSide) {
        // Expands, finds the expanded view and its container, then sets the sizes the rotation
        // layout works from: short and long side plus left, top and right insets, in pixels.
        send(1007, null);
        videoDisplay = activity.findViewById(435);
        adContainer = videoDisplay.findViewById(438);
        web.sizes.shortSide = shortSide;
        web.sizes.longSide = longSide;
        web.sizes.leftInset = 40;
        web.sizes.topInset = 20;
        web.sizes.rightInset = 10;
    }

    private void rotate(int rotation) {
        WebViewSupport.rotate(web, rotation);
    }

    private void assertLayout(int left, int top, int width, int height) {
        // Left and top are the expanded view's padding; width and height are the container's
        // layout params.
        assertEquals(left, videoDisplay.getPaddingLeft());
        assertEquals(top, videoDisplay.getPaddingTop());
        assertEquals(width, adContainer.getLayoutParams().width);
        assertEquals(height, adContainer.getLayoutParams().height);
    }

    @Test
    public void rotationResizesAndPadsContainerThenFiresChange() {
        expand(300, 500);
        JSController.Dimensions dims = new JSController.Dimensions();
        dims.x = 5;
        dims.y = 7;
        // The fullscreen video sits at x 5 and y 7 inside the container.
        web.fullscreenVideo = player("v", dims);
        // The first reading only records rotation 1, so rotating to 0 is what lays the container
        // out in portrait.
        rotate(1);
        rotate(0);

        assertLayout(40, 20, 300, 500);
        // The web view takes the container's 300 px width.
        assertEquals(300, web.getLayoutParams().width);
        // The video's padding is the container padding plus the video's position: 40 + 5 = 45 and
        // 20 + 7 = 27.
        assertEquals(45, web.fullscreenVideo.getView().getPaddingLeft());
        assertEquals(27, web.fullscreenVideo.getView().getPaddingTop());
        assertEquals(JS + "fireChangeEvent({ orientation: 0 });", script());
    }

    @Test
    public void overflowShrinksPaddingBeforeSize() {
        // A 380 px short side leaves too little of the 400 px width for the 40 px left inset, so
        // the padding gives way and the size is kept.
        expand(380, 500);
        rotate(1);
        rotate(0);
        // Screen 400 wide: 40 + 380 overflows by 20, taken from the left padding.
        assertLayout(20, 20, 380, 500);
        rotate(1);
        // Screen 400 high less rightInset 10: 20 + 380 overflows by 10, taken from the top padding.
        assertLayout(40, 10, 500, 380);
    }

    @Test
    public void rotationWithoutExpandedContainerFiresChange() {
        // Without an expanded view there is nothing to lay out, yet the second rotation still
        // fires the orientation change.
        rotate(1);
        rotate(0);
        assertEquals(JS + "fireChangeEvent({ orientation: 0 });", script());
    }

    @Test
    public void firstReadingRepeatLockAndTabletShift() {
        expand(300, 500);
        String expanded = script();
        // The first reading after expand only records the rotation, with no padding and no new
        // script.
        rotate(1);
        assertEquals(expanded, script());
        assertEquals(0, videoDisplay.getPaddingLeft());
        // Repeating the same rotation also does nothing.
        rotate(1);
        assertEquals(expanded, script());

        web.isTablet = true;
        // On a tablet, rotation 3 gives the portrait layout and reports orientation 0, as rotation
        // 0 does on a phone.
        rotate(3);
        assertLayout(40, 20, 300, 500);
        assertEquals(JS + "fireChangeEvent({ orientation: 0 });", script());

        web.orientationLocked = true;
        // With the orientation locked the layout stays as it was, while the change event still
        // reports 1 for rotation 0 on the tablet.
        rotate(0);
        assertLayout(40, 20, 300, 500);
        assertEquals(JS + "fireChangeEvent({ orientation: 1 });", script());
    }

    @Test
    public void backKeyDownShowsFullscreenPlayerAgain() {
        web.fullscreenAudio = player("a", null);
        web.fullscreenVideo = player("v", null);
        View.OnKeyListener[] listeners = {
            new FullscreenAudioKeyListener(web), new FullscreenVideoKeyListener(web)};
        VideoPlayer[] players = {web.fullscreenAudio, web.fullscreenVideo};
        int back = KeyEvent.KEYCODE_BACK;
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, back);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, back);
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        for (int i = 0; i < 2; i++) {
            // Each listener is checked against its own player, hidden first so that a change back
            // to VISIBLE shows the listener acted.
            players[i].setVisible(false);
            // Back key up and other keys return false and leave the player GONE; only back key
            // down shows it and returns true.
            assertFalse(listeners[i].onKey(web, back, up));
            assertFalse(listeners[i].onKey(web, menu.getKeyCode(), menu));
            assertEquals(View.GONE, players[i].getVisibility());
            assertTrue(listeners[i].onKey(web, back, down));
            assertEquals(View.VISIBLE, players[i].getVisibility());
        }
    }

    @Test
    public void releasedOrRemovedPlayerIsDetached() {
        FrameLayout parent = new FrameLayout(activity);
        VideoPlayer audio = player("a", null);
        // Both the player's view and the player itself are children of parent, so release and
        // removal can be told apart.
        parent.addView(audio.getView());
        parent.addView(audio);
        audio.setListener(new AudioRemovalListener(web, new JSController.PlayerProperties(true)));
        web.audioPlayers.put("ref", audio);
        // Releasing the audio detaches only the player's view, and the player stays in parent.
        send(1022, null, "aplayerref", "ref");
        assertNull(audio.getView().getParent());
        assertSame(parent, audio.getParent());
        // A removal listener whose properties are not audio-only removes the player itself.
        new AudioRemovalListener(web, new JSController.PlayerProperties(false)).onPlayerRemoved(audio);
        assertNull(audio.getParent());

        VideoPlayer video = player("V", null);
        FrameLayout box = video.getView();
        parent.addView(box);
        // A different fullscreen video stays set after the release, because only a matching one is
        // cleared.
        web.fullscreenVideo = player("other", null);
        VideoRemovalListener listener = new VideoRemovalListener(web);
        video.setListener(listener);
        // Release removes the box from its parent and leaves the player with no view.
        send(1018, video);
        assertNull(box.getParent());
        assertNull(video.getView());
        assertNotNull(web.fullscreenVideo);
        // No view is left to remove, yet a matching fullscreen video is cleared.
        web.fullscreenVideo = player("v", null);
        // The pid v differs from V only in case, and the fullscreen video is still cleared.
        listener.onPlayerRemoved(video);
        assertNull(web.fullscreenVideo);
    }

    @Test
    public void alertsAreOnlyLogged() {
        // Returning false leaves the alert to the default handling; the text is only logged under
        // the SDK's log tag.
        assertFalse(shadowOf(web).getWebChromeClient().onJsAlert(web, "about:blank", "hi", null));
        assertTrue(ShadowLog.getLogsForTag("ExampleAdsAndroidSDK_3.5.4").stream()
                .anyMatch(log -> log.msg.equals("IMWebView-> onJsAlert, hi")));
    }
}
