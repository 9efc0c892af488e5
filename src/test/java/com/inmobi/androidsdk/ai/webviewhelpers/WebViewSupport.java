/*
 * Shared by the web view example and its tests, so both open the view, post commands and fake
 * rotations the same way. Each command runs before send returns, while a rotation is only
 * delivered as a sensor event for the web view's listeners to act on.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Opens the web view in an activity as the SDK does, and sends it commands and rotations. */
final class WebViewSupport {

    /** Opens a web view as the activity's content, on a device with an accelerometer. */
    static IMWebView open(Activity activity) {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the web view is created, so a listener for it can
        // exist when rotate later sends readings.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        IMWebView web = new IMWebView(activity);
        activity.setContentView(web);
        return web;
    }

    /** Sends a command with its string arguments to the web view's handler, and runs it. */
    static void send(IMWebView web, int what, Object obj, String... keyValues) {
        Message msg = web.handler.obtainMessage(what, obj);
        // keyValues is read as key, value pairs into the message's data; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            msg.getData().putString(keyValues[i], keyValues[i + 1]);
        }
        web.handler.sendMessage(msg);
        // Draining the main looper runs the command, and anything it queues, before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the display, and the accelerometer reports a reading. */
    static void rotate(IMWebView web, int rotation) {
        // The sensor values are the same on every call, so only the display rotation set first
        // differs from one reading to the next.
        shadowOf(web.display).setRotation(rotation);
        SensorManager sensors = (SensorManager) web.context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0, 9.8f, 0}).build());
    }
}
