/*
 * Dispatches messages by their what code to actions on the owning IMWebView: closing, hiding,
 * showing, expanding and resizing the ad, firing page events through executeScript, and driving
 * video and audio players. A player arrives either as msg.obj or is looked up by an id string from
 * the message bundle, from the audioPlayers map or through getPlayer. Close picks its path from
 * owner.state and orientationLocked. Pause, hide and show of a video check the player and its
 * state first and report failures to the page as fireErrorEvent calls.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;
import com.inmobi.androidsdk.common.PlayerState;
import com.inmobi.androidsdk.common.SdkConfig;

final class WebViewHandler extends Handler {
    final IMWebView owner;

    WebViewHandler(final IMWebView imWebView) {
        owner = imWebView;
    }

    // Escapes a value so it can be placed inside a double-quoted JavaScript string literal
    private static String escapeJs(final String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again. For example, a"b becomes a\"b; with the order reversed it would
        // become a\\"b and end the literal early. A null value returns null, which string
        // concatenation writes as the text null.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void handleMessage(final Message msg) {
        if (SdkConfig.debug) {
            Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView->handleMessag: msg:" + msg);
        }
        final Bundle bundle = msg.getData();
        switch (msg.what) {
            case 1001:
                // DEFAULT closes through closeLocked or closeDefault depending on the orientation
                // lock. EXPANDING and EXPANDED close the expanded view and reset nested. HIDDEN
                // reports an error to the page. Any other state is ignored.
                switch (owner.state) {
                    case DEFAULT:
                        if (owner.orientationLocked) {
                            owner.closeLocked(owner.handler);
                        } else {
                            owner.closeDefault();
                        }
                        break;
                    case EXPANDING:
                    case EXPANDED:
                        owner.closeExpanded(owner.handler);
                        owner.nested = false;
                        break;
                    case HIDDEN:
                        owner.executeScript("window.mraidview.fireErrorEvent(\"Current state is not expanded or default\", \"close\")");
                        break;
                    default:
                        break;
                }
                break;
            case 1002:
                owner.setVisibility(View.INVISIBLE);
                owner.setState(ViewState.HIDDEN);
                break;
            case 1004:
                // Only finishes an expand still in progress; a late message after the state has
                // moved on does nothing.
                if (owner.state == ViewState.EXPANDING) {
                    owner.finishExpand(bundle);
                }
                break;
            case 1005:
                if (owner.container != null) {
                    final ViewContainer container = owner.container;
                }
                break;
            case 1007:
                try {
                    // Exceptions from expand are swallowed, with the stack trace printed only in
                    // debug mode.
                    owner.expand(bundle, owner.handler);
                } catch (Exception e) {
                    if (SdkConfig.debug) {
                        e.printStackTrace();
                    }
                }

                break;
            case 1008:
                // Unlike expand, resize is not wrapped, so an exception from it propagates out of
                // handleMessage.
                owner.resize(bundle, owner.handler);
                break;
            case 1003:
                // The page is told the state is default before the view is made visible and the
                // native state updated.
                owner.executeScript("window.mraidview.fireChangeEvent({ state: 'default' });");
                owner.setVisibility(View.VISIBLE);
                owner.setState(ViewState.DEFAULT);
                break;
            case 1009: {
                // Both bundle values are escaped so quotes or line breaks in them cannot break the
                // double-quoted arguments of the script.
                final String script = "window.mraidview.fireErrorEvent(\""
                        + escapeJs(bundle.getString("message")) + "\", \""
                        + escapeJs(bundle.getString("action")) + "\")";
                owner.executeScript(script);
                break;
            }
            case 1010:
                owner.clearVideoDisplay();
                break;
            case 1011:
                owner.fireLoadedEvent();
                break;
            case 1026:
                owner.closeVideo();
                break;
            case 1027:
                owner.openExpandUrl(bundle.getString("expand_url"));
                break;
            case 1014: {
                // These cases cast msg.obj without a null check, so the sender must attach a
                // VideoPlayer.
                final VideoPlayer videoPlayer = (VideoPlayer) msg.obj;
                videoPlayer.setVisible(false);
                break;
            }
            case 1017: {
                final VideoPlayer videoPlayer = (VideoPlayer) msg.obj;
                videoPlayer.play();
                break;
            }
            case 1018: {
                final VideoPlayer videoPlayer = (VideoPlayer) msg.obj;
                videoPlayer.release();
                break;
            }
            case 1019: {
                final VideoPlayer videoPlayer = (VideoPlayer) msg.obj;
                videoPlayer.setVolume(bundle.getInt("volume"));
                break;
            }
            case 1020: {
                final VideoPlayer videoPlayer = (VideoPlayer) msg.obj;
                // The bundle value is multiplied by 1000 before seeking, so a seek of 5 becomes
                // 5000.
                videoPlayer.seekPlayer(bundle.getInt("seek") * 1000);
                break;
            }
            case 1021: {
                // Audio commands look the player up by the aplayerref key; an unknown reference is
                // ignored without an error event.
                final VideoPlayer audioPlayer = owner.audioPlayers.get(bundle.getString("aplayerref"));
                if (null != audioPlayer) {
                    audioPlayer.play();
                }
                break;
            }
            //pause audio
            case 1012: {
                final VideoPlayer audioPlayer = owner.audioPlayers.get(bundle.getString("aplayerref"));
                if (null != audioPlayer) {
                    audioPlayer.pause();
                }
                break;
            }
            case 1022: {
                final VideoPlayer audioPlayer = owner.audioPlayers.get(bundle.getString("aplayerref"));
                if (null != audioPlayer) {
                    audioPlayer.release();
                }
                break;
            }
            case 1023: {
                final VideoPlayer audioPlayer = owner.audioPlayers.get(bundle.getString("aplayerref"));
                if (null != audioPlayer) {
                    // Audio volume reads the vol key, while video volume reads volume.
                    audioPlayer.setVolume(bundle.getInt("vol"));
                }
                break;
            }
            case 1024: {
                final VideoPlayer audioPlayer = (VideoPlayer) msg.obj;
                // Unlike the other audio cases, this one takes the player from msg.obj and reads
                // the seekaudio key, again multiplied by 1000.
                audioPlayer.seekPlayer(bundle.getInt("seekaudio") * 1000);
                break;
            }
            case 1025:
                if (owner.container != null) {
                    final ViewContainer container = owner.container;
                }
                break;
            case 1013: {
                final String strplayer = bundle.getString("pid");
                final VideoPlayer videoPlayer = owner.getPlayer(strplayer);
                String script;
                if (null == videoPlayer) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid property ID\", \"" + "pauseVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                // Only a PLAYING player may be paused; any other state produces an error event
                // instead.
                if (videoPlayer.getState() != PlayerState.PLAYING) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid player state\", \"" + "pauseVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                videoPlayer.pause();
                return;
            }
            case 1015: {
                final String strplayer = bundle.getString("pid");
                final VideoPlayer videoPlayer = owner.getPlayer(strplayer);
                String script;
                if (null == videoPlayer) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid property ID\", \"" + "hideVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                // Any player not yet released may be hidden; it is kept in hiddenPlayers under its
                // pid before being hidden.
                if (videoPlayer.getState() == PlayerState.RELEASED) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid player state\", \"" + "hideVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                owner.hiddenPlayers.put(strplayer, videoPlayer);
                videoPlayer.hide();
                videoPlayer.setVisible(false);
                return;
            }
            case 1016: {
                final String strplayer = bundle.getString("pid");
                final VideoPlayer videoPlayer = owner.getPlayer(strplayer);
                String script;
                if (null == videoPlayer) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid property ID\", \"" + "showVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                // Show accepts only a RELEASED player, and fails when a fullscreen video with a
                // different pid already exists.
                if (videoPlayer.getState() != PlayerState.RELEASED) {
                    script = "window.mraidview.fireErrorEvent(\"Invalid player state\", \"" + "showVideo" + "\")";
                    owner.executeScript(script);
                    break;
                }
                boolean show = true;
                if (owner.fullscreenVideo != null) {
                    if(!owner.fullscreenVideo.getPid().equalsIgnoreCase(strplayer)) {
                        script = "window.mraidview.fireErrorEvent(\"Show failed. There is already a video playing\", \"" + "showVideo" + "\")";
                        owner.executeScript(script);
                        show = false;
                    }
                }

                if(show) {
                    owner.hiddenPlayers.remove(strplayer);
                    // Show works by rebuilding the expand bundle from the player's own URL,
                    // dimensions and properties and calling expand with it.
                    final Bundle expandBundle = new Bundle();
                    expandBundle.putString("expand_url", videoPlayer.getExpandUrl());
                    expandBundle.putParcelable("expand_dimensions", videoPlayer.getExpandDimensions());
                    expandBundle.putParcelable("player_properties", videoPlayer.getPlayerProperties());
                    owner.expand(expandBundle, owner.handler);
                    return;
                } else {
                    break;
                }
            }
            default:
                break;
        }
        // The successful paths of pause, hide and show return early and skip this call; every
        // other path reaches it.
        super.handleMessage(msg);
    }
}
