package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Covers fade in over the placeholder.
 */
public class CoverTransition {
    public static DrawableTransitionOptions create() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
