// Stands in for the Bmob SDK (cn.bmob.v3). Bmob.initialize opens a small local data store in place
// of the Bmob cloud: tables by bean class name, rows as JSON (Gson), all kept in one file
// (files/bmob_local_store.json under the app's files dir). Listeners are called on the main thread.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;

public class Bmob {

    /** Name of the store file in the app's files dir. */
    public static final String STORE_FILE = "bmob_local_store.json";

    static final Gson GSON = new Gson();

    private static File sFile;
    private static JsonObject sTables;
    private static Handler sMainHandler;

    /**
     * appKey is ignored here, while the real SDK uses it as the application id for reaching the
     * cloud.
     */
    public static void initialize(Context context, String appKey) {
        synchronized (Bmob.class) {
            sFile = new File(context.getFilesDir(), STORE_FILE);
            sTables = null; // read again from this app's file on first use
        }
    }

    static BmobException notInitialized() {
        return new BmobException(9001, "Application Id为空，请初始化");
    }

    static synchronized boolean isInitialized() {
        return sFile != null;
    }

    /** Copies of the rows of a table, in insertion order. */
    static synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement rows = tables().get(table);
        if (rows != null && rows.isJsonArray()) {
            for (JsonElement row : rows.getAsJsonArray()) {
                if (row.isJsonObject()) {
                    list.add(row.getAsJsonObject().deepCopy());
                }
            }
        }
        return list;
    }

    static synchronized void insert(String table, JsonObject row) {
        JsonObject tables = tables();
        JsonElement rows = tables.get(table);
        if (rows == null || !rows.isJsonArray()) {
            rows = new JsonArray();
            tables.add(table, rows);
        }
        rows.getAsJsonArray().add(row.deepCopy());
        persist();
    }

    /** Copies the given columns into the row with this objectId; false when there is no such row. */
    static synchronized boolean update(String table, String objectId, JsonObject columns) {
        JsonElement rows = tables().get(table);
        if (objectId == null || rows == null || !rows.isJsonArray()) {
            return false;
        }
        for (JsonElement row : rows.getAsJsonArray()) {
            JsonObject obj = row.getAsJsonObject();
            JsonElement id = obj.get("objectId");
            if (id != null && id.isJsonPrimitive() && objectId.equals(id.getAsString())) {
                for (Map.Entry<String, JsonElement> e : columns.entrySet()) {
                    obj.add(e.getKey(), e.getValue().deepCopy());
                }
                persist();
                return true;
            }
        }
        return false;
    }

    /** Removes the row with this objectId; false when there is no such row. */
    static synchronized boolean delete(String table, String objectId) {
        JsonElement rows = tables().get(table);
        if (objectId == null || rows == null || !rows.isJsonArray()) {
            return false;
        }
        JsonArray array = rows.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            JsonElement id = array.get(i).getAsJsonObject().get("objectId");
            if (id != null && id.isJsonPrimitive() && objectId.equals(id.getAsString())) {
                array.remove(i);
                persist();
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    static String newObjectId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    static void postToMain(Runnable r) {
        synchronized (Bmob.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }

    private static JsonObject tables() {
        if (sTables == null) {
            sTables = new JsonObject();
            if (sFile != null && sFile.isFile()) {
                try (Reader reader = new InputStreamReader(new FileInputStream(sFile), StandardCharsets.UTF_8)) {
                    JsonElement root = JsonParser.parseReader(reader);
                    if (root != null && root.isJsonObject()) {
                        sTables = root.getAsJsonObject();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sTables;
    }

    private static void persist() {
        if (sFile == null) {
            return;
        }
        File dir = sFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File tmp = new File(sFile.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(sTables, writer);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!tmp.renameTo(sFile)) {
            sFile.delete();
            tmp.renameTo(sFile);
        }
    }
}
