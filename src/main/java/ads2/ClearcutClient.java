/*
 * Binder client for the IClearcut interface. Each method writes its arguments into a parcel from
 * obtainData and sends it with transactNoReply, so no reply is read; the transaction code selects
 * the remote method. Codes and argument order must match the service side, which reads arguments
 * in the order they were written.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.Wrapped;

/**
 * Binder proxy for the IClearcut service.
 */
public final class ClearcutClient extends BaseProxy implements ClearcutInterface {
    public ClearcutClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public final void reportCode(int versionCode) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(versionCode);
        transactNoReply(7, data);
    }

    @Override
    public final void logEvent(Wrapped wrapped, String str) throws RemoteException {
        Parcel data = obtainData();
        // The wrapped object goes first as a binder interface, then the string; logEventWithTag
        // follows the same order with a second string under code 8.
        ParcelHelper.writeInterface(data, wrapped);
        data.writeString(str);
        transactNoReply(2, data);
    }

    @Override
    public final void logEventWithTag(Wrapped wrapped, String tag, String extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapped);
        data.writeString(tag);
        data.writeString(extra);
        transactNoReply(8, data);
    }

    @Override
    public final void sendExperimentIds(int[] experimentIds) throws RemoteException {
        Parcel data = obtainData();
        data.writeIntArray(experimentIds);
        transactNoReply(4, data);
    }

    @Override
    public final void setPolicy(int policy) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(policy);
        transactNoReply(6, data);
    }

    @Override
    public final void sendPayload(byte[] payload) throws RemoteException {
        Parcel data = obtainData();
        data.writeByteArray(payload);
        transactNoReply(5, data);
    }

    @Override
    public final void flush() throws RemoteException {
        // Code 3 carries no arguments beyond what obtainData places in the parcel.
        transactNoReply(3, obtainData());
    }
}
