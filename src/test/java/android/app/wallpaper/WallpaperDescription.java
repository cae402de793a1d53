// Test-only fill for a gap in Robolectric 4.18.1 under SDK 35: its ShadowWallpaperManager names
// this API 36 class in method signatures, which SDK 35's android-all lacks, so WallpaperManager
// cannot even load without it. Only the name is needed; its sandbox loads it from the class path.
package android.app.wallpaper;

public final class WallpaperDescription {
}
