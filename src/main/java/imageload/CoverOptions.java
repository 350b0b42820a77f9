package imageload;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for a book cover: the drawable shown while loading and the one shown on failure.
 */
public class CoverOptions {
    private RequestOptions options = new RequestOptions();

    public CoverOptions placeholder(@DrawableRes int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public CoverOptions error(@DrawableRes int resId) {
        options = options.error(resId);
        return this;
    }

    public RequestOptions build() {
        return options;
    }
}
