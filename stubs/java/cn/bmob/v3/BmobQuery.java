// Stands in for the Bmob SDK (cn.bmob.v3): a query on the local data store of Bmob. The table is
// the bean class named by the FindListener's type argument (new FindListener<X>(){...}).
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {

    private final Map<String, Object> mWhereEqual = new LinkedHashMap<>();
    private final Map<String, Object> mWhereAtLeast = new LinkedHashMap<>();
    private String mOrder;
    private int mLimit = -1; // not set: every matching row
    private int mSkip = 0;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        mWhereEqual.put(key, value);
        return this;
    }

    /** Rows whose column is at least value (numbers by value, texts such as dates by text). */
    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        mWhereAtLeast.put(key, value);
        return this;
    }

    /** Comma separated column names; a leading "-" sorts that column descending. */
    public BmobQuery<T> order(String order) {
        mOrder = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        mLimit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        mSkip = skip;
        return this;
    }

    /**
     * Unlike the SDK, no network request is made: rows come from the local store at once, and the
     * listener is always posted to the main looper, errors included.
     */
    public void findObjects(final FindListener<T> listener) {
        List<T> result = null;
        BmobException error = null;
        Class<T> beanClass = beanClass(listener);
        if (!Bmob.isInitialized()) {
            error = Bmob.notInitialized();
        } else if (beanClass == null) {
            error = new BmobException(9015, "the table of the query is unknown");
        } else {
            result = new ArrayList<>();
            for (JsonObject row : select(Bmob.rows(beanClass.getSimpleName()))) {
                result.add(Bmob.GSON.fromJson(row, beanClass));
            }
        }
        final List<T> list = result;
        final BmobException e = error;
        Bmob.postToMain(() -> listener.done(list, e));
    }

    private List<JsonObject> select(List<JsonObject> rows) {
        final List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = true;
            for (Map.Entry<String, Object> w : mWhereEqual.entrySet()) {
                if (!equalTo(row.get(w.getKey()), w.getValue())) {
                    ok = false;
                    break;
                }
            }
            for (Map.Entry<String, Object> w : mWhereAtLeast.entrySet()) {
                if (ok && compare(row.get(w.getKey()), Bmob.GSON.toJsonTree(w.getValue())) < 0) {
                    ok = false;
                }
            }
            if (ok) {
                matched.add(row);
            }
        }
        if (mOrder != null && mOrder.trim().length() > 0) {
            final String[] keys = mOrder.split(",");
            final List<JsonObject> inserted = new ArrayList<>(matched);
            final boolean firstDesc = keys[0].trim().startsWith("-");
            Collections.sort(matched, (a, b) -> {
                for (String k : keys) {
                    String key = k.trim();
                    boolean desc = key.startsWith("-");
                    if (desc) {
                        key = key.substring(1);
                    }
                    int c = compare(a.get(key), b.get(key));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                // equal keys: insertion order, newest first when the first key is descending
                int c = Integer.compare(indexOf(inserted, a), indexOf(inserted, b));
                return firstDesc ? -c : c;
            });
        }
        int from = Math.min(Math.max(mSkip, 0), matched.size());
        int to = mLimit < 0 ? matched.size() : Math.min(matched.size(), from + mLimit);
        return new ArrayList<>(matched.subList(from, to));
    }

    private static int indexOf(List<JsonObject> list, JsonObject row) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    private static boolean equalTo(JsonElement actual, Object expected) {
        if (expected == null) {
            return actual == null || actual.isJsonNull();
        }
        if (actual == null || actual.isJsonNull()) {
            return false;
        }
        JsonElement exp = Bmob.GSON.toJsonTree(expected);
        if (actual.isJsonPrimitive() && exp.isJsonPrimitive()) {
            JsonPrimitive a = actual.getAsJsonPrimitive();
            JsonPrimitive b = exp.getAsJsonPrimitive();
            if (a.isNumber() && b.isNumber()) {
                return a.getAsBigDecimal().compareTo(b.getAsBigDecimal()) == 0;
            }
            if (a.isNumber() != b.isNumber() || a.isBoolean() != b.isBoolean()) {
                return false;
            }
            return a.getAsString().equals(b.getAsString());
        }
        return actual.equals(exp);
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive pa = a.getAsJsonPrimitive();
            JsonPrimitive pb = b.getAsJsonPrimitive();
            if (pa.isNumber() && pb.isNumber()) {
                return pa.getAsBigDecimal().compareTo(pb.getAsBigDecimal());
            }
            if (pa.isBoolean() && pb.isBoolean()) {
                return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
            }
            return pa.getAsString().compareTo(pb.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> beanClass(FindListener<T> listener) {
        Class<?> c = listener.getClass();
        while (c != null && c != FindListener.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == FindListener.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<T>) ((ParameterizedType) arg).getRawType();
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
