package app.file;

import load.DecodeOptions;
import load.ResourceDecoder;

import java.io.File;

import engine.Resource;

/**
 * Passes files through unchanged. Width, height and options are ignored.
 */
public class FileResourceLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(File source, int width, int height, DecodeOptions options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(File source, DecodeOptions options) {
        return true;
    }
}
