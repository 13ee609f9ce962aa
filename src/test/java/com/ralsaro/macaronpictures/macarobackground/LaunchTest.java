/*
 * Launches the equine gallery and checks that the config is stored, the thumbnails match the
 * wallpaper list, and selecting an item previews its image.
 */
package com.ralsaro.macaronpictures.macarobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class LaunchTest extends AppRun {

    @Test
    public void launchStoresTheConfigAndShowsOneThumbnailPerWallpaper() {
        equine gallery = launch();

        assertFalse(prefs().getString("supplier", "").isEmpty());
        assertFalse(prefs().getString("line", "").isEmpty());
        Gallery recall = gallery.findViewById(R.id.recall);
        assertEquals(app.getResources().getStringArray(R.array.separating).length, recall.getAdapter().getCount());
    }

    @Test
    public void selectingAWallpaperPreviewsItsFullImage() throws Exception {
        equine gallery = launch();
        select(gallery, 1);

        ImageView preview = gallery.findViewById(R.id.bordeaux);
        // Compares the top-left pixel of the preview with the same pixel of the wallpaper decoded
        // from resources.
        assertEquals(color(1), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
