/*
 * Passes the package, version and channel straight to the remote API's config request through one
 * shared instance; nothing is cached or changed on the way.
 */
package b5;

import com.zentetec.freebookstore.common.model.bean.mix.FbConfigPackage;

import app.remote.RemoteRepository;
import io.reactivex.Observable;

/**
 * The app's remote config for a package, version and channel.
 */
public class ConfigApi {
    private static final ConfigApi instance = new ConfigApi();

    public static ConfigApi instance() {
        return instance;
    }

    public Observable<FbConfigPackage> fetch(String pkg, String version, String channel) {
        return RemoteRepository.api().getConfig(pkg, version, channel);
    }
}
