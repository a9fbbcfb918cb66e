// Stand-in for android.app.wallpaper.WallpaperDescription (API 36). Robolectric 4.18.1's
// ShadowWallpaperManager names it in its methods, and the SDK 35 android-all the tests run on
// lacks it, so without it WallpaperManager cannot load under test. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
