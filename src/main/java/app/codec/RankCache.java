/*
 * In-memory store of book rank lists keyed by a gender string, shared through a lazily created
 * singleton. Entries last only as long as the process, and putRankList replaces them whole.
 */
package app.codec;

import android.text.TextUtils;

import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;

import java.util.HashMap;
import java.util.List;

public class RankCache {
    private static volatile RankCache instance;

    private HashMap<String, List<NewFbRankList.Book>> map = new HashMap<>();

    public static RankCache getInstance(){
        if (instance == null) {
            synchronized (RankCache.class) {
                if (instance == null) {
                    instance = new RankCache();
                }
            }
        }
        return instance;
    }

    public List<NewFbRankList.Book> getRankList(String gender){
        // Returns null for an empty key, a key never stored, or a key stored with a null list, so
        // callers treat null as a cache miss.
        if (!TextUtils.isEmpty(gender) && map != null && map.containsKey(gender) && map.get(gender) != null){
            return map.get(gender);
        }
        return null;
    }

    public void putRankList(String gender, List<NewFbRankList.Book> books){
        // A later put for the same key replaces the earlier list.
        map.put(gender, books);
    }
}
