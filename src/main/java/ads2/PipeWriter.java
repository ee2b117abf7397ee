/*
 * Sends a byte array through an output stream as a length-prefixed frame and then closes the
 * stream; write failures are logged and reported, not rethrown.
 */
package ads2;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import core.Services;

/**
 * Runnable class for writing data to a pipe.
 */
public final class PipeWriter implements Runnable {

    public OutputStream output;
    public byte[] data;

    public PipeWriter(OutputStream output, byte[] data) {
        this.output = output;
        this.data = data;
    }

    @Override
    public final void run() {
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(this.output);
            // DataOutputStream writes the int as 4 big-endian bytes, so 300 bytes of data go out
            // as 00 00 01 2C followed by the 300 bytes, which tells the reader how much to read.
            dataOutputStream.writeInt(data.length);
            dataOutputStream.write(data);
        } catch (IOException e) {
            AdLog.error("Error transporting the ad response", e);
            AppState state = Services.getAppState();
            CrashReporter.get(state.context, state.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
        } finally {
            // Close the wrapping stream if it was created, otherwise the raw output.
            Closeable toClose = dataOutputStream != null ? dataOutputStream : this.output;
            // Closing the DataOutputStream also closes the wrapped output; close errors are
            // ignored because the frame has already been written or the failure reported.
            if (toClose != null) {
                try {
                    toClose.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
