/*
 * Turns sensor events into layout updates when the display rotation changes. On a change it
 * recomputes the ad's size and padding for the new orientation, applies them to the view hierarchy
 * and fires the change event through the owner. All state lives on the owner IMWebView:
 * orientation, lastOrientation, previousOrientation, sizes, orientationLocked, nested, parentView
 * and fullscreenVideo. The order is fixed: target size from the short and long sides, an optional
 * full-screen override, clamping against the screen and insets, then padding and layout params.
 * While previousOrientation is -5, a pass only records the orientation without layout or event.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.androidsdk.ai.controller.JSController;
import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;
import com.inmobi.androidsdk.common.SdkConfig;

final class OrientationSensorListener implements SensorEventListener {

    final IMWebView owner;

    OrientationSensorListener(final IMWebView imWebView) {
        owner = imWebView;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // getRotation is used from FROYO on and the older getOrientation below it; both yield
        // rotation values 0 to 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            owner.orientation = owner.display.getRotation();
        } else {
            owner.orientation = owner.display.getOrientation();
        }
        // Rotation values are 0 to 3, so this guard only stops a value of -5.
        if (owner.orientation != -5) {
            // Sensor events arrive repeatedly; only a change of rotation gets past here, so the
            // layout is redone once per turn.
            if (owner.orientation != owner.lastOrientation) {
                try {
                    if (SdkConfig.debug) {
                        Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView-> SensorEventListener, It came inside the listener"
                                + owner.orientation);
                    }
                    // Stored before the tablet shift below, so lastOrientation keeps the raw
                    // rotation that the next event compares against.
                    owner.lastOrientation = owner.orientation;
                    final int width = owner.context.getResources().getDisplayMetrics().widthPixels;
                    final int height = owner.context.getResources()
                            .getDisplayMetrics().heightPixels;
                    boolean portrait = false;
                    // A square screen counts as landscape here, since only width < height sets
                    // portrait.
                    if (width < height) {
                        portrait = true;
                    }

                    if (owner.isTablet) {
                        // Tablets shift the rotation by one with wrap-around: 0 becomes 1 and 3
                        // becomes 0. A tablet at rotation 0 therefore takes the long-side-wide
                        // branch.
                        owner.orientation = owner.orientation + 1;
                        if (owner.orientation > 3) {
                            owner.orientation = 0;
                        }
                        if (SdkConfig.debug) {
                            Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView-> SensorEventListener, It is a tablet"
                                    + owner.orientation);
                        }
                    }
                    // When locked, no resize happens, but the change event and previousOrientation
                    // below are still updated.
                    if (!owner.orientationLocked) {
                        int orientedWidth;
                        int orientedHeight;
                        // Orientations 0 and 2 put the short side across. orientedWidth always
                        // ends up the smaller screen dimension, whichever way the metrics report:
                        // 1280x720 metrics give orientedWidth 720 and orientedHeight 1280.
                        if ((owner.orientation == 0 || owner.orientation == 2)) {

                            owner.sizes.targetWidth = owner.sizes.shortSide;
                            owner.sizes.targetHeight = owner.sizes.longSide;
                            if (portrait) {
                                orientedWidth = width;
                                orientedHeight = height;
                            } else {
                                orientedWidth = height;
                                orientedHeight = width;
                            }

                        } else {

                            // Here the long side goes across, and orientedWidth becomes the larger
                            // screen dimension.
                            owner.sizes.targetWidth = owner.sizes.longSide;
                            owner.sizes.targetHeight = owner.sizes.shortSide;

                            if (portrait) {
                                orientedWidth = height;
                                orientedHeight = width;
                            } else {
                                orientedWidth = width;
                                orientedHeight = height;
                            }
                        }
                        // With useFullSize the target becomes the whole oriented screen instead of
                        // the short and long sides.
                        if (owner.sizes.useFullSize) {
                            owner.sizes.targetWidth = orientedWidth;
                            owner.sizes.targetHeight = orientedHeight;
                        }

                        // rightInset is taken off the oriented height: orientedHeight 1280 with
                        // rightInset 40 leaves 1240.
                        final int availableHeight = orientedHeight - owner.sizes.rightInset;
                        FrameLayout closeContainerFrame = null;
                        FrameLayout videoDisplay = null;
                        RelativeLayout adContainer = null;

                        // Get the activity root view
                        if (owner.previousOrientation != -5) {

                            // A nested view finds the activity content frame through its
                            // parentView's root instead of its own.
                            if (owner.nested) {
                                closeContainerFrame = (FrameLayout) owner.parentView.getRootView().findViewById(android.R.id.content);
                            } else {
                                closeContainerFrame = (FrameLayout) owner.getRootView().findViewById(android.R.id.content);
                            }

                            // The frame with id 435 is looked up inside the content frame, then id
                            // 438 inside that. If the frame with id 435 is missing, no layout
                            // change is made but the event still fires.
                            if (null != closeContainerFrame) {
                                videoDisplay = (FrameLayout) closeContainerFrame.findViewById(435);
                            }
                            if (null != videoDisplay) {
                                adContainer = (RelativeLayout) videoDisplay.findViewById(438);
                            }

                            if (owner.orientation == 0 || owner.orientation == 2) {
                                // Landscape to portrait
                                if (SdkConfig.debug) {
                                    Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView-> SensorEventListener, It is the case from landscape to portrait");
                                }
                                // Example: orientedWidth 720, target 320x480, leftInset 500,
                                // topInset 100, no right inset. Then width 320 and height min(480,
                                // 1280-100) = 480. devWidth is 720-(500+320) = -100, so
                                // paddingLeft drops to 400 to keep the ad on screen.
                                owner.sizes.width = Math.min(orientedWidth, owner.sizes.targetWidth);
                                owner.sizes.height = Math.min(owner.sizes.targetHeight, availableHeight - owner.sizes.topInset);
                                int devWidth = orientedWidth - (owner.sizes.leftInset + owner.sizes.width);
                                int paddingLeft = owner.sizes.leftInset;
                                if (devWidth < 0) {
                                    paddingLeft = paddingLeft + devWidth;
                                    // If pulling the ad left would need a negative padding, the
                                    // width absorbs the remainder and padding is pinned at 0.
                                    if (paddingLeft < 0) {
                                        owner.sizes.width = owner.sizes.width + paddingLeft;
                                        paddingLeft = 0;
                                    }
                                }
                                if (null != videoDisplay) {
                                    videoDisplay.setPadding(paddingLeft, owner.sizes.topInset, 0, 0);
                                    // The padding actually applied is recorded in sizes, and also
                                    // in the parent's sizes when nested.
                                    owner.sizes.paddingLeft = paddingLeft;
                                    owner.sizes.paddingTop = owner.sizes.topInset;

                                    VideoPlayer fullscreenVideo = owner.fullscreenVideo;
                                    if (owner.nested) {
                                        owner.parentView.sizes.paddingLeft = owner.sizes.paddingLeft;
                                        owner.parentView.sizes.paddingTop = owner.sizes.paddingTop;
                                        fullscreenVideo = owner.parentView.fullscreenVideo;
                                    }

                                    // A fullscreen video is padded by its own expand offset plus
                                    // the container padding. Negative offsets or missing
                                    // dimensions leave it untouched.
                                    if (fullscreenVideo != null && fullscreenVideo.isFullscreen()) {
                                        final JSController.Dimensions expandDimensions = fullscreenVideo.getExpandDimensions();
                                        if (expandDimensions != null && expandDimensions.x >= 0 && expandDimensions.y >= 0) {
                                            ((FrameLayout) fullscreenVideo.getView()).setPadding(expandDimensions.x
                                                    + paddingLeft, expandDimensions.y + owner.sizes.topInset, 0, 0);
                                        }
                                    }

                                    // The container gets the computed size; the web view, or its
                                    // parentView when nested, gets the same size and currentWidth.
                                    adContainer.setLayoutParams(new FrameLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                    if (owner.nested) {
                                        owner.parentView.setLayoutParams(new RelativeLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                        owner.parentView.currentWidth = owner.sizes.width;
                                    } else {
                                        owner.setLayoutParams(new RelativeLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                        owner.currentWidth = owner.sizes.width;
                                    }

                                    if (SdkConfig.debug) {
                                        Log.d("ExampleAdsAndroidSDK_3.5.4", "Dimentions: {"
                                                + paddingLeft + " ,"
                                                + owner.sizes.topInset + " ," + owner.sizes.width
                                                + " ," + owner.sizes.height + "}");
                                    }
                                }

                            } else if (owner.orientation == 1 || owner.orientation == 3) {
                                // portrait to landscape
                                if (SdkConfig.debug) {
                                    Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView-> SensorEventListener, It is the case from portrait to landscape");
                                }

                                // Example: orientedWidth 1280, orientedHeight 720, target 480x320,
                                // leftInset 100, topInset 500. Then height 320 and width min(480,
                                // 1180) = 480. devHeight is 720-(500+320) = -100, so paddingTop
                                // drops to 400.
                                owner.sizes.height = Math.min(availableHeight, owner.sizes.targetHeight);
                                owner.sizes.width = Math.min(owner.sizes.targetWidth, orientedWidth - owner.sizes.leftInset);
                                int devHeight = availableHeight - (owner.sizes.topInset + owner.sizes.height);
                                int paddingTop = owner.sizes.topInset;
                                if (devHeight < 0) {
                                    paddingTop = paddingTop + devHeight;
                                    // If pulling the ad up would need a negative padding, the
                                    // height absorbs the remainder and padding is pinned at 0.
                                    if (paddingTop < 0) {
                                        owner.sizes.height = owner.sizes.height + paddingTop;
                                        paddingTop = 0;
                                    }
                                }
                                if (null != videoDisplay) {
                                    videoDisplay.setPadding(owner.sizes.leftInset, paddingTop, 0, 0);
                                    owner.sizes.paddingLeft = owner.sizes.leftInset;
                                    owner.sizes.paddingTop = paddingTop;

                                    VideoPlayer fullscreenVideo = owner.fullscreenVideo;
                                    if (owner.nested) {
                                        owner.parentView.sizes.paddingLeft = owner.sizes.paddingLeft;
                                        owner.parentView.sizes.paddingTop = owner.sizes.paddingTop;
                                        fullscreenVideo = owner.parentView.fullscreenVideo;
                                    }

                                    // Same fullscreen video offset rule as the other branch, here
                                    // adding leftInset and the clamped top padding.
                                    if (fullscreenVideo != null && fullscreenVideo.isFullscreen()) {
                                        final JSController.Dimensions expandDimensions = fullscreenVideo.getExpandDimensions();
                                        if (expandDimensions != null && expandDimensions.x >= 0 && expandDimensions.y >= 0) {
                                            ((FrameLayout) fullscreenVideo.getView()).setPadding(owner.sizes.leftInset
                                                    + expandDimensions.x, expandDimensions.y + paddingTop, 0, 0);
                                        }
                                    }
                                    adContainer.setLayoutParams(new FrameLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                    if (owner.nested) {
                                        owner.parentView.setLayoutParams(new RelativeLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                        owner.parentView.currentWidth = owner.sizes.width;
                                    } else {
                                        owner.setLayoutParams(new RelativeLayout.LayoutParams(owner.sizes.width, owner.sizes.height));
                                        owner.currentWidth = owner.sizes.width;
                                    }

                                    if (SdkConfig.debug) {
                                        Log.d("ExampleAdsAndroidSDK_3.5.4", "Dimentions: {"
                                                + owner.sizes.leftInset + " ,"
                                                + paddingTop + " ," + owner.sizes.width
                                                + " ," + owner.sizes.height + "}");
                                    }
                                }

                            }
                        }
                    }
                    // Skipped only on the first recorded pass; it fires even when the orientation
                    // is locked and passes the tablet-shifted value.
                    if (owner.previousOrientation != -5) {
                        owner.fireChangeEvent(owner.orientation);
                    }
                    // Set last, so any value other than -5 enables layout and events from the next
                    // change on.
                    owner.previousOrientation = owner.orientation;
                } catch (Exception e) {
                    // A failure here leaves lastOrientation already updated and
                    // previousOrientation not, so the same rotation is not retried until it
                    // changes again.
                    if (SdkConfig.debug)
                        Log.w("ExampleAdsAndroidSDK_3.5.4", "Exception while changing the container coordinates or width while orientation change", e);
                }
            }

        }

    }

}
