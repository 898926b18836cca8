package app.file;

import java.io.File;

import resource.ResourceBase;

/**
 * Holds a File as its own resource value, with no decoding.
 */
public class FileResource extends ResourceBase<File> {

    public FileResource(File source) {
        super(source);
    }
}
