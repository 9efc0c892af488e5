/*
 * Captures the window behind a view as a bitmap, saves it to the device's media store, and opens a
 * share chooser whose intent carries that image, a subject and a plain-text message with store
 * links.
 */
package com.renvibex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;

import java.io.ByteArrayOutputStream;

public final class ShareUtils {

    public static void shareImage(final Context context, final String title, final String pkgName, final View view) {

        final View v = view.getRootView();
        
        // Enabling the cache first lets getDrawingCache build and return the root view's bitmap;
        // the cache stays enabled afterwards.
        v.setDrawingCacheEnabled(true); 
        final Bitmap b = v.getDrawingCache();
        
        v.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());

        // Returns the new content URI as a string, or null when the media store refuses the
        // image; title also becomes the image title.
        final String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, title, null);

        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        final StringBuilder message = new StringBuilder();
        message.append("<br><br>" + "Downlad "+title+" on the Google Play Store now :");
        message.append("<br>" + "<a href=\"https://market.android.com/details?id="+pkgName+"\">https://market.android.com/details?id="+pkgName+"</a>");
        message.append("<br><br>" + "More apps by Sample Studio : <a href=\"https://play.google.com/store/apps/developer?id=Sample+Studio\">https://play.google.com/store/apps/developer?id=Sample+Studio</a>");
        // The message is built as HTML and then flattened by Html.fromHtml(...).toString(), so the
        // br tags become line breaks and each link shows only as its visible text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message.toString()).toString());

        // Without a saved image the intent still goes out, carrying just the subject and text.
        if (path != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        }
        context.startActivity(Intent.createChooser(shareIntent, "Send Image To:"));
    }
}
