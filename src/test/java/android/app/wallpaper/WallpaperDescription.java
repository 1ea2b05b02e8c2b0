package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * its methods, so WallpaperManager fails to load on SDK 35 without it. An empty stand-in suffices.
 */
public final class WallpaperDescription {
}
