package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which android-all 15 lacks,
 * so WallpaperManager cannot load on SDK 35 without it. Empty: nothing here uses it.
 */
public final class WallpaperDescription {
}
