/*
 * A Glide decoder that passes a File through unchanged. It accepts every source and wraps it in a
 * FileResource, ignoring the requested width, height and options.
 */
package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileResourceLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }
}
