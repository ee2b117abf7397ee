/*
 * Runs several ad-library pieces on their own under Robolectric: a bitsliced cipher round, a
 * compare-and-set state machine with expiry, request encoding and decoding, a length-prefixed pipe
 * writer, a future callback with a typed fallback, a time-limited info cache, and binder proxies
 * and stubs. Tests that depend on time install a clock through Services.setClock that reads a
 * one-element array, so they move time by writing to it. They also set ConfigFlags values to fix
 * the expiry and cache lengths they check against.
 */
package ads2;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.BaseAdManager;
import core.Services;
import wrapper.Wrapped;
import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class Ads2FragmentsTest {
    /**
     * An AsyncResult that is already completed with its value when built, so a consumer gets the
     * value without waiting.
     */
    static class Done<V> extends CompletableFuture<V> implements AsyncResult<V> {
        Done(V v) { complete(v); }
    }

    /**
     * Builds a CipherState from the public long fields in array order. With a negative lane each
     * field takes its input word unchanged. Otherwise each field becomes all ones or all zeros
     * from bit lane of its word: for input 0b101 and lane 2 the bit is 1, and -(1) is -1, which
     * has every bit set.
     */
    private static CipherState fill(Field[] fs, long[] in, int lane) throws Exception {
        CipherState s = new CipherState();
        for (int i = 0; i < fs.length; i++) fs[i].setLong(s, lane < 0 ? in[i] : -((in[i] >>> lane) & 1));
        return s;
    }

    @Test
    public void transformIsOneBitslicedRoundOverTheState() throws Exception {
        Field[] fs = CipherState.class.getFields();
        // A fixed seed keeps the input words the same on every run.
        long[] in = new Random(7).longs(fs.length).toArray();
        CipherState s = fill(fs, in, -1);
        new StateAdapter(s).transform(null, null);
        int changed = 0;
        for (int i = 0; i < fs.length; i++) if (fs[i].getLong(s) != in[i]) changed++;
        // More than 100 fields must differ afterwards, so one round has to change most of a state
        // with over 100 fields and not return it as it was.
        assertTrue(changed > 100);
        // Each of the 64 lanes, run alone, gives the same bits as the parallel run.
        for (int k = 0; k < 64; k++) {
            // This lane's input fields are all ones or all zeros, so its output must equal bit k
            // of the parallel result spread across the whole word. That only holds if bit k of
            // each output depends on bit k of the inputs alone.
            CipherState lane = fill(fs, in, k);
            new StateAdapter(lane).transform(new byte[8], new byte[8]);
            for (Field f : fs) assertEquals(f.getName(), -((f.getLong(s) >>> k) & 1), f.getLong(lane));
        }
    }

    @Test
    public void stateMachineComparesAndSetsAndExpires() {
        long[] now = {1000};
        Services.setClock(() -> now[0]);
        ConfigFlags.STATE_EXPIRY_MS.set(500L);
        StateMachine m = new StateMachine(null);
        // The state starts at 1, so a transition that expects 2 is refused and the state is left
        // unchanged.
        m.transitionState(2, 3);
        assertEquals(1, m.state);
        // This succeeds and sets state 3 at time 1000.
        m.transitionState(1, 3);
        now[0] = 1499;
        // At 1499 only 499 ms have passed, which is under the 500 ms expiry, so the state stays 3.
        m.expireIfStale();
        assertEquals(3, m.state);
        // At 1500 exactly 500 ms have passed. That already counts as stale, so the expiry boundary
        // is inclusive.
        now[0] = 1500;
        m.transitionState(3, 2); // expires to 1 first, so 3 -> 2 fails
        assertEquals(1, m.state);
        // Once the state is back at 1, a transition that expects 1 goes through.
        m.transitionState(1, 2);
        assertEquals(2, m.state);
    }

    @Test
    public void adRequestProtoRoundTripsAndKeepsBadEnumAsUnknown() throws Exception {
        AdRequestProto p = new AdRequestProto();
        p.label = "h\u00e9llo";
        p.details = new RequestDetails();
        // A negative value must survive the round trip intact.
        p.sequence = -5;
        p.extras = new RequestExtras();
        p.priority = 300;
        p.mode = 2;
        // Nine is out of range for this enum field. It reads back as null, but its raw bytes are
        // kept in unknownFields.
        p.level = 9;
        p.limit = 0;
        // The buffer is sized exactly by computeSize, so writeTo must fill it without running past
        // the end.
        byte[] bytes = new byte[p.computeSize()];
        p.writeTo(new ProtoWriter(bytes));
        AdRequestProto q = (AdRequestProto) new AdRequestProto().mergeFrom(new ProtoReader(bytes));
        assertEquals("h\u00e9llo", q.label);
        assertNotNull(q.details);
        assertNotNull(q.extras);
        assertEquals(Arrays.asList(-5, 300, 2, null, 0), Arrays.asList(q.sequence, q.priority, q.mode, q.level, q.limit));
        assertArrayEquals(new byte[] {56, 9}, q.unknownFields.toByteArray());
        byte[] again = new byte[q.computeSize()];
        q.writeTo(new ProtoWriter(again));
        // Re-encoding the decoded copy gives the same length, because the kept unknown bytes are
        // written back in place of the dropped enum value.
        assertEquals(bytes.length, again.length);
        // A 3-byte buffer is too small for this message, and writeTo must throw WriteException.
        assertThrows(WriteException.class, () -> p.writeTo(new ProtoWriter(new byte[3])));
    }

    @Test
    public void pipeWriterWritesLengthPrefixAndAlwaysCloses() {
        boolean[] closed = new boolean[2];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override public void close() { closed[0] = true; }
        };
        new PipeWriter(out, new byte[300]).run();
        // The 300-byte payload is preceded by a 4-byte big-endian length, giving 304 bytes;
        // 0,0,1,44 is 256 + 44 = 300.
        assertEquals(304, out.size());
        assertArrayEquals(new byte[] {0, 0, 1, 44}, Arrays.copyOf(out.toByteArray(), 4));
        OutputStream broken = new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("full"); }
            @Override public void close() { closed[1] = true; }
        };
        // Every write on this stream throws. run must not pass the IOException out, and it must
        // still close the stream.
        new PipeWriter(broken, new byte[1]).run();
        assertArrayEquals(new boolean[] {true, true}, closed);
    }

    @Test
    public void futureCallbackCompletesOrFallsBack() {
        List<Object> got = new ArrayList<>();
        ResultSink sink = new ResultSink() {
            @Override public void complete(Object value) { got.add(value); }
            @Override public void fail(Throwable error) { got.add(error); }
        };
        AsyncFallback fallback = e -> "fallback:" + e.getMessage();
        IllegalStateException other = new IllegalStateException();
        // Runnable::run runs the callback inline, so each result is in got before the next line.
        // The three runs cover a value, a failure of the fallback type that becomes the fallback's
        // result, and a failure of another type that is passed to fail unchanged.
        new FutureCallbackRunnable(sink, new Done<>("v"), IOException.class, fallback, Runnable::run).run();
        new FutureCallbackRunnable(sink, new FailedResult<>(new IOException("io")), IOException.class, fallback, Runnable::run).run();
        new FutureCallbackRunnable(sink, new FailedResult<>(other), IOException.class, fallback, Runnable::run).run();
        assertEquals(Arrays.asList("v", "fallback:io", other), got);
    }

    @Test
    public void cachedInfoIsReusedWithinItsTimeToLive() {
        long[] now = {1000};
        Services.setClock(() -> now[0]);
        ConfigFlags.INFO_CACHE_TTL_MS.set(100L);
        ConfigFlags.REUSE_CACHED_INFO.set(true);
        CachedInfoCallable c = new CachedInfoCallable(new InfoCache(), RuntimeEnvironment.getApplication());
        // The first call collects fresh info at 1000.
        assertEquals(1000, ((DeviceInfo) c.call()).collectedAt);
        now[0] = 1100;
        // At 1100, exactly the 100 ms time to live has passed, and the cached entry is still
        // reused. The data keeps its collectedAt of 1000.
        assertEquals(1000, ((DeviceInfo) c.call()).collectedAt);
        now[0] = 1201; // the entry was renewed at 1100
        assertEquals(1201, ((DeviceInfo) c.call()).collectedAt);
        // With reuse turned off, each call collects fresh info even though only 1 ms has passed.
        ConfigFlags.REUSE_CACHED_INFO.set(false);
        now[0] = 1202;
        assertEquals(1202, ((DeviceInfo) c.call()).collectedAt);
    }

    @Test
    public void proxiesAndStubTransactThroughBinders() throws Exception {
        List<String> calls = new ArrayList<>();
        Binder clearcut = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.clearcut.IClearcut");
                // Decodes the arguments by transaction code. Any other code records the bytes left
                // after the token; flush sends none, giving "3:0".
                String arg = code == 7 ? "" + data.readInt()
                        : code == 2 ? WrappedObject.unwrap(Wrapped.Stub.asInterface(data.readStrongBinder())) + "," + data.readString()
                        : code == 8 ? WrappedObject.unwrap(Wrapped.Stub.asInterface(data.readStrongBinder())) + "," + data.readString() + "," + data.readString()
                        : code == 4 ? Arrays.toString(data.createIntArray())
                        : code == 5 ? Arrays.toString(data.createByteArray()) : "" + data.dataAvail();
                calls.add(code + ":" + arg);
                return true;
            }
        };
        ClearcutClient client = new ClearcutClient(clearcut);
        client.reportCode(42);
        client.logEvent(new WrappedObject<>("ad"), "shown");
        client.logEventWithTag(new WrappedObject<>("ad"), "shown", "extra");
        client.sendExperimentIds(new int[] {3, 4});
        client.sendPayload(new byte[] {1, 2});
        client.flush();
        assertEquals(Arrays.asList("7:42", "2:ad,shown", "8:ad,shown,extra", "4:[3, 4]", "5:[1, 2]", "3:0"), calls);

        File file = File.createTempFile("asset", ".bin");
        Binder cache = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
                String url = ParcelHelper.readParcelable(data, AssetRequest.CREATOR).url;
                calls.add(code + ":" + url);
                reply.writeNoException();
                try {
                    ParcelHelper.writeParcelable(reply, url.equals("http://a") ? ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) : null);
                } catch (FileNotFoundException e) {
                    throw new AssertionError(e);
                }
                return true;
            }
        };
        HttpAssetsCacheProxy proxy = new HttpAssetsCacheProxy(cache);
        // A null descriptor in the reply makes fetchAsset return null.
        assertNull(proxy.fetchAsset(new AssetRequest("http://b")));
        assertNotNull(proxy.fetchAsset(new AssetRequest("http://a")));
        // The first six entries come from the clearcut calls, and both fetches use code 1.
        assertEquals(Arrays.asList("1:http://b", "1:http://a"), calls.subList(6, 8));

        List<String> log = new ArrayList<>();
        BaseAdManager manager = new BaseAdManager() {
            @Override public void handleUpdate(ViewUpdate update) { log.add("show " + update.ad); }
            @Override public void recordImpression() { log.add("impression"); }
            @Override public void recordClick() { log.add("click"); }
            @Override public void notifyClick() { log.add("notify"); }
        };
        // handleUpdate is expected to show this current ad.
        manager.state.currentAd = "ad1";
        CustomRenderedAdImpl ad = new CustomRenderedAdImpl(manager, "http://base/", "<p>ad</p>");
        View view = new View(RuntimeEnvironment.getApplication());
        // Codes 1 and 2 return the base URL and the content.
        assertEquals("http://base/", call(ad, 1, null).readString());
        assertEquals("<p>ad</p>", call(ad, 2, null).readString());
        call(ad, 3, view);
        call(ad, 4, null);
        call(ad, 5, null);
        assertSame(view, manager.state.renderedView);
        // Calls with codes 3, 4 and 5 must produce these four entries in this order, and code 3
        // also stores the wrapped view as the rendered view.
        assertEquals(Arrays.asList("show ad1", "impression", "click", "notify"), log);
        // An unknown code is not handled, and transact returns false.
        assertFalse(ad.transact(6, token(), Parcel.obtain(), 0));
    }

    /**
     * A fresh parcel that holds only the interface token the custom rendered ad stub is called
     * with.
     */
    private static Parcel token() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
        return data;
    }

    /**
     * Sends one transaction, passing an optional object wrapped as a strong binder, and requires
     * it to be handled. readException rethrows any exception the stub wrote into the reply, so a
     * failing call fails the test. The reply is returned positioned after that header.
     */
    private static Parcel call(IBinder binder, int code, Object wrapped) throws Exception {
        Parcel data = token();
        Parcel reply = Parcel.obtain();
        if (wrapped != null) data.writeStrongBinder(new WrappedObject<>(wrapped).asBinder());
        assertTrue(binder.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }
}
