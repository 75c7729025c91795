// Test-only shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method
// signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager cannot load in tests without it.
package android.app.wallpaper;

/**
 * It is left empty because only its presence on the classpath is needed.
 */
public final class WallpaperDescription {
}
