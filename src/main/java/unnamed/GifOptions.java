package unnamed;

public final class GifOptions {

    /**
     * The key strings identify each option, so keep them unchanged.
     */
    public static final Option<DecodeFormat> decodeFormat = Option.create(DecodeFormat.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    /**
     * Animation stays enabled unless this option is set to true.
     */
    public static final Option<Boolean> disableAnimation = Option.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    private GifOptions() {
    }
}
