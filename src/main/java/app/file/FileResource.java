/*
 * Wraps a File as a Glide resource and holds the file itself without decoding it.
 */
package app.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {

    public FileResource(File source) {
        super(source);
    }
}
