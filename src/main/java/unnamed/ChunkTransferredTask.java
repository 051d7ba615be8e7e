/*
 * Remote task that reports one transferred chunk of a module slice to the bound asset transfer
 * service. execute reads the service from the client's connection and packs session id, module
 * name, slice id and chunk number into a Bundle. It then calls notifyChunkTransferred with the
 * client's package name, the client's default options and a ResultCallback built from the client
 * and callback. A RemoteException from that call is only logged under the name
 * notifyChunkTransferred, and the task source given to the constructor goes to RemoteTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkTransferredTask extends RemoteTask {
    public final CompletionSource callback;
    public final int chunkNumber;
    public final String moduleName;
    public final AssetServiceClient sessionManager;
    public final int sessionId;
    public final String sliceId;

    public ChunkTransferredTask(AssetServiceClient sessionManager, CompletionSource taskSource, int sessionId, String moduleName, String sliceId, int chunkNumber, CompletionSource callback) {
        super(taskSource);
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        AssetServiceClient manager = this.sessionManager;
        try {
            AssetTransferService service = manager.connection.service;
            String packageName = manager.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            service.notifyChunkTransferred(packageName, bundle, AssetServiceClient.defaultOptions(), new ResultCallback<>(manager, this.callback));
        } catch (RemoteException e) {
            AssetServiceClient.logger.error(e, "notifyChunkTransferred");
        }
    }
}
