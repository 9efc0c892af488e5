/* Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no ad service here; only the two
 * parcelable values that the web view helpers read. */
package com.inmobi.androidsdk.ai.controller;

import android.os.Parcel;
import android.os.Parcelable;

public class JSController {

    /** How a player was asked to play. */
    public static class PlayerProperties implements Parcelable {

        private final boolean audioOnly;

        public PlayerProperties(final boolean audioOnly) {
            this.audioOnly = audioOnly;
        }

        public boolean isAudioOnly() {
            return audioOnly;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(audioOnly ? 1 : 0);
        }
    }

    /** Where an expanded player sits, in pixels. */
    public static class Dimensions implements Parcelable {

        public int x;
        public int y;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            out.writeInt(x);
            out.writeInt(y);
        }
    }
}
