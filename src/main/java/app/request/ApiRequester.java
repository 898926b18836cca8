/*
 * Loads a FaceViewModel configuration for a request. A valid cached config answers at once;
 * otherwise the request goes over the network through a shared RequestQueue, keyed by a hash of
 * the request key prefixed with tags. In fetch, a Loader sends a RequestEntry and packs the
 * response, report and JSON into ResponseData. A Resolver then validates the parsed config, stores
 * it in the persistent cache and in cacheMap, or falls back to the older entry. cacheMap keeps the
 * last config per key for getCached, which hands out clones. pendingEntries lists entries from
 * createEntry until their response arrives.
 */
package app.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import net.Response;
import protocol.RequestEntry;
import sdk.Request;
import stats.ReportBucket;
import time.Cache;
import time.Digest;
import time.RequestQueue;
import tracking.TagTracker;

public final class ApiRequester extends RequestHandler {

    /**
     * Static, so every ApiRequester instance shares this one queue.
     */
    public final static RequestQueue<ResponseData> queue = new RequestQueue<>();

    /**
     * Null or empty means DefaultTags are used, both for cache keys and for tracking.
     */
    public String[] tags;

    public final List<RequestEntry> pendingEntries = new ArrayList<>();

    /**
     * ConcurrentHashMap rejects null keys and values; only non-null configs are ever put here.
     */
    public final Map<String, FaceViewModel> cacheMap = new ConcurrentHashMap<>();

    /**
     * Persistent FaceViewModel cache labelled "v1", shared by all instances.
     */
    public final static Cache cacheConfig = new Cache.Builder(FaceViewModel.class).version("v1").build();

    /**
     * Only the persistent cache is emptied; each instance's cacheMap keeps its configs, so
     * getCached can still return them.
     */
    public static void resetCache() {

        Cache cache = getCacheConfig();
        cache.clear();
        cache.trim();

    }

    @Override
    public void fetch(Request request, Callback callback) {

        // Rejected requests get code -1 and a null report, and nothing is queued.
        if (request == null || !request.isValid()) {
            callback.onComplete(-1, Response.fromMessage("invalid token"), null);
            return;
        }

        // Times the cache lookup; this report reaches the callback only on a cache hit.
        ReportBucket report = new ReportBucket(null);
        report.start();

        // Computed once and reused for the persistent cache, the queue and cacheMap, so all three
        // agree.
        final String key = processCacheKey(request.getKey());
        Cache.Entry entry = cacheConfig.get(key);

        FaceViewModel old = null;
        // A cached entry of any other type is treated as absent.
        if (entry instanceof FaceViewModel) {
            old = (FaceViewModel) entry;
        }

        // A still valid cached config answers the request without a network call
        if (old != null && old.isValid()) {

            report.stop();

            cacheMap.put(key, old);
            callback.onComplete(0, Response.ok(), report);
            return;

        }

        // Keeps a stale entry as well: an expired config goes to the network but still serves as
        // the fallback if the request fails.
        FaceViewModel finalOld = old;
        TagTracker.track(getTagsOrDefault());
        try {

            queue.fetch(key, new RequestQueue.Loader<ResponseData>() {
                @Override
                public void load(final RequestQueue.Resolver<ResponseData> resolver) {

                    // createEntry adds the entry to pendingEntries; the detachEntry call below
                    // removes it once a response arrives.
                    final RequestEntry entry = newEntry(ApiRequester.this, request);
                    entry.send(true, new RequestEntry.Listener() {
                        @Override
                        public void onResponse(Response response, ReportBucket report, JSONObject result) {
                            detachEntry(entry);

                            ResponseData data = new ResponseData();
                            ResponseData.setHeader(data, response);
                            ResponseData.setJson(data, result);
                            ResponseData.setBody(data, report);

                            resolver.resolve(data);
                        }
                    });

                }
            }, new RequestQueue.Resolver<ResponseData>() {
                @Override
                public void resolve(final ResponseData data) {

                    Response response = ResponseData.getHeader(data);
                    ReportBucket report = ResponseData.getBody(data);
                    JSONObject json = ResponseData.getJson(data);

                    int code = 0;
                    // Codes: 0 for success or fallback, -1 for a failed request with no old
                    // config, -1015 for an invalid parsed config. For example, an expired cached
                    // config plus a failed request gives code 0, and cacheMap receives the expired
                    // config.
                    if (response == null || !response.isSuccessful() || json == null) {
                        // Fall back to the previously cached config, if any
                        FaceViewModel old = finalOld;

                        getRequestState(ApiRequester.this);
                        if (old == null) {
                            code = -1;
                        } else {
                            cacheMap.put(key, old);
                        }

                    } else {

                        // An invalid parsed config is stored nowhere, so cacheMap keeps whatever
                        // it held for this key.
                        FaceViewModel loaded = FaceViewModel.fromJson(json);
                        if (!loaded.isValid()) {
                            code = -1015;
                        } else {
                            getCacheConfig().put(key, loaded, true);
                            cacheMap.put(key, loaded);
                        }

                    }

                    callback.onComplete(code, response, report);

                }
            });

        } catch (Exception e) {
            // Covers only exceptions thrown while handing the work to the queue, reported as -1
            // with a null report.
            callback.onComplete(-1, Response.fromError(e.toString()), null);
        }

    }

    public static Cache getCacheConfig() {
        return cacheConfig;
    }

    // Only checks the requester; there is no state to return
    public static RequestState getRequestState(ApiRequester requester) {
        Objects.requireNonNull(requester);
        return null;
    }

    public static RequestEntry newEntry(ApiRequester requester, Request request) {
        return requester.createEntry(request);
    }

    public static Map getCacheMap(ApiRequester requester) {
        return requester.cacheMap;
    }

    public static void releaseEntry(ApiRequester requester, RequestEntry entry) {
        requester.detachEntry(entry);
    }

    public static class ResponseData {

        public JSONObject json;
        public Response header;
        public ReportBucket body;

        public static ReportBucket getBody(ResponseData data) {
            return data.body;
        }

        public static JSONObject getJson(ResponseData data) {
            return data.json;
        }

        public static ReportBucket setBody(ResponseData data, ReportBucket body) {
            data.body = body;
            return body;
        }

        public static JSONObject setJson(ResponseData data, JSONObject json) {
            data.json = json;
            return json;
        }

        public static Response setHeader(ResponseData data, Response header) {
            data.header = header;
            return header;
        }

        public static Response getHeader(ResponseData data) {
            return data.header;
        }

    }

    @Override
    public FaceViewModel getCached(Request request) {

        // Returns null until a fetch has put a config under this key.
        if (request == null) {
            return null;
        }

        String key = request.getKey();
        key = processCacheKey(key);
        FaceViewModel config = cacheMap.get(key);
        if (config != null) {
            try {
                // A clone keeps callers from changing the shared entry; if cloning throws, the
                // shared instance itself is returned.
                config = (FaceViewModel) config.clone();
            } catch (Exception ignored) {

            }
        }

        return config;

    }

    public final RequestEntry createEntry(Request request) {

        // Tags are captured when the entry is created and are not updated if the tags field
        // changes later.
        List<String> tags = resolveTags();
        RequestEntry entry = new RequestEntry(tags, "unknown", request);
        pendingEntries.add(entry);

        return entry;

    }

    public final void detachEntry(RequestEntry entry) {
        pendingEntries.remove(entry);
    }

    // Prefixes the key with the tags and hashes the result
    public final String processCacheKey(String key) {

        // Null and empty tags are skipped: tags ["a", "", "b"] with key "k" hash "a:b:k". If every
        // tag is skipped, "k" alone is hashed, so the key is still transformed.
        List<String> tags = resolveTags();
        if (tags != null && tags.size() > 0) {

            StringBuilder builder = new StringBuilder();

            for (String tag : tags) {
                if (tag == null || tag.isEmpty()) {
                    continue;
                }

                builder.append(tag);
                builder.append(":");

            }

            key = Digest.hash(builder + key);

        }

        return key;

    }

    public List<String> resolveTags() {

        // Copies the instance tags into a new list so callers cannot alter the array; the fallback
        // is a fixed-size list over DefaultTags.
        String[] tags = this.tags;

        if (tags != null && tags.length > 0) {

            ArrayList<String> keys = new ArrayList<>();
            Collections.addAll(keys, tags);
            return keys;

        }

        return Arrays.asList(DefaultTags.get());

    }

    public final String[] getTagsOrDefault() {

        String[] tags = this.tags;
        // Same fallback as resolveTags, returned as an array for TagTracker.
        return tags != null && tags.length > 0 ? tags : DefaultTags.get();

    }

}
