// Stands in for the Bmob SDK (cn.bmob.v3): base of the cloud beans. save / update write the bean
// as a JSON row into the local data store of Bmob (table = the bean's class name).
package cn.bmob.v3;

import com.google.gson.JsonObject;

import java.io.Serializable;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject implements Serializable {

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    private String getTableName() {
        return getClass().getSimpleName();
    }

    /** Adds this bean as a new row; the listener gets the new objectId. */
    public void save(final SaveListener<String> listener) {
        // Unlike the SDK, which sends the bean over the network, the row is written to the local
        // store before save returns; only the listener call is deferred to the main looper.
        final BmobException error;
        if (!Bmob.isInitialized()) {
            error = Bmob.notInitialized();
        } else {
            String now = Bmob.now();
            objectId = Bmob.newObjectId();
            createdAt = now;
            updatedAt = now;
            Bmob.insert(getTableName(), Bmob.GSON.toJsonTree(this).getAsJsonObject());
            error = null;
        }
        final String id = objectId;
        if (listener != null) {
            Bmob.postToMain(() -> listener.done(error == null ? id : null, error));
        }
    }

    /** Writes the non-null columns of this bean into the row with that objectId. */
    public void update(String objectId, final UpdateListener listener) {
        BmobException error = null;
        if (!Bmob.isInitialized()) {
            error = Bmob.notInitialized();
        } else {
            String now = Bmob.now();
            JsonObject columns = Bmob.GSON.toJsonTree(this).getAsJsonObject();
            columns.remove("objectId");
            columns.remove("createdAt");
            columns.addProperty("updatedAt", now);
            if (Bmob.update(getTableName(), objectId, columns)) {
                updatedAt = now;
            } else {
                error = new BmobException(101, "object not found for the objectId " + objectId);
            }
        }
        if (listener != null) {
            final BmobException e = error;
            Bmob.postToMain(() -> listener.done(e));
        }
    }

    /** Removes the row with that objectId from this bean's table. */
    public void delete(String objectId, final UpdateListener listener) {
        BmobException error = null;
        if (!Bmob.isInitialized()) {
            error = Bmob.notInitialized();
        } else if (!Bmob.delete(getTableName(), objectId)) {
            error = new BmobException(101, "object not found for the objectId " + objectId);
        }
        if (listener != null) {
            final BmobException e = error;
            Bmob.postToMain(() -> listener.done(e));
        }
    }
}
