package app.platform;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF tags of a picture file. */
public final class ExifReader extends ExifInterface {
    public ExifReader(String path) throws IOException {
        super(path);
    }
}
