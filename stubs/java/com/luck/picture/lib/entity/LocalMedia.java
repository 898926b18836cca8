// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): one picked image,
// its file path and, when compression was asked for, the path of the compressed copy.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private String compressPath;
    private boolean compressed;
    private long dateAddedTime;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The compressed JPEG copy; null when the gallery was opened without compression.
     */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // Setting a compress path here also sets the compressed flag, while in PictureSelector
        // isCompressed is set on its own through setCompressed.
        this.compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * When the image was added, in seconds since the epoch (MediaStore's DATE_ADDED).
     */
    public long getDateAddedTime() {
        return dateAddedTime;
    }

    public void setDateAddedTime(long dateAddedTime) {
        this.dateAddedTime = dateAddedTime;
    }
}
