/*
 * Always names "face" as the upload channel, through its single instance.
 */
package model;

/**
 * Which upload channel the moment pictures use.
 */
public final class ModelSource {
    public static final ModelSource INSTANCE = new ModelSource();

    public String getModelId() {
        return "face";
    }
}
