/*
 * Encodes the bitmap to PNG bytes and stores them as a new image on the encoder's payload, with
 * MIME type image/png and format 1, under the encoder's lock.
 */
package ads2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Simple Runnable for compressing a Bitmap to PNG format.
 */
public final class BitmapEncodeRunnable implements Runnable {

    public ImageCapture encoder;
    public Bitmap bitmap;

    public BitmapEncodeRunnable(ImageCapture encoder, Bitmap bitmap) {
        this.encoder = encoder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 0.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, os);
        // Compression finishes before the lock is taken, so the lock is held only for the field
        // assignments, and each run replaces any earlier image.
        synchronized (this.encoder.lock) {
            this.encoder.payload.image = new ImageBlob();
            this.encoder.payload.image.data = os.toByteArray();
            this.encoder.payload.image.mimeType = "image/png";
            this.encoder.payload.image.format = 1;
        }
    }

}
