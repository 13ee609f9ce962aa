package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class in its methods, and the
 * Android 15 runtime that the tests run on lacks it: without it the wallpaper service can't start.
 */
public class WallpaperDescription {
}
