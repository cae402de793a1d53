package wallpaper;

/**
 * Told by WallpaperSetter, on the main thread, how setting the wallpaper went.
 */
public interface SetWallpaperListener {
    void onResult(boolean success);
}
