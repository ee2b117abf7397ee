package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import oblanex.*;
import ads2.br;
import ads2.v8;

public final class AssetPackComponent {
    public f3.a0_2<Context> contextProvider;
    public f3.a0_2<v1_2> packStateProvider;
    public f3.a0_2<w_2> packManagerProvider;
    public f3.a0_2<p0_2> settingsProvider;
    public f3.a0_2<o> assetPackServiceProvider;
    public f3.a0_2<String> packNamesProvider;
    public f3.a0_2<u2_2> listenerProvider;
    public f3.a0_2<Executor> executorProvider;
    public f3.a0_2<c1_2> extractorProvider;
    public f3.a0_2<t_2> callbackDelegate;
    public f3.a0_2<j0_2> taskQueueProvider;
    public f3.a0_2<e2_2> sliceDownloaderProvider;
    public f3.a0_2<q1_2> cleanerProvider;
    public f3.a0_2<t1_2> splitInstallerProvider;
    public f3.a0_2<e3.b_2> stateStoreProvider;
    public f3.a0_2<x1_2> fileCleanerProvider;
    public f3.a0_2<m0_2> managerProvider;
    public f3.a0_2<f0_2> syncProvider;
    public f3.a0_2<k1_2> moduleManagerProvider;
    public f3.a0_2<h3.a_2> notificationProvider;
    public f3.a0_2<j2_2> assetPackExecutorProvider;
    
    public final n2_2 parent;
    
    /**
     * Builds the whole dependency graph in one pass; each provider must exist before anything that
     * takes it as an argument, so the order of these steps matters.
     */
    public AssetPackComponent(final n2_2 parent) {
        this.parent = parent;
        final r2_2 contextFactory = new r2_2(parent);
        this.contextProvider = contextFactory;
        f3.a0_2 packState = new v8(contextFactory);
        // Every provider is wrapped in f3.z_2 unless it already is one, so it is never wrapped
        // twice; the same check recurs for each provider below.
        if (!(packState instanceof f3.z_2)) {
            packState = new f3.z_2<>(packState);
        }
        this.packStateProvider = packState;
        final f3.a0_2 packManager = new x_2(this.contextProvider, packState);
        this.packManagerProvider = !(packManager instanceof f3.z_2) ? new f3.z_2<>(packManager) : packManager;
        f3.a0_2 settings = q0_2.a;
        if (!(settings instanceof f3.z_2)) {
            settings = new f3.z_2<>(settings);
        }
        this.settingsProvider = settings;
        final f3.a0_2 assetPackService = new p_2(this.contextProvider, settings);
        this.assetPackServiceProvider = !(assetPackService instanceof f3.z_2) ? new f3.z_2<>(assetPackService) : assetPackService;
        final f3.a0_2 packNames = new s2_2(this.contextProvider);
        this.packNamesProvider = !(packNames instanceof f3.z_2) ? new f3.z_2<>(packNames) : packNames;
        // Placeholder handed to consumers now and bound near the end, because its real target
        // needs the module manager, which itself depends on these consumers.
        this.listenerProvider = new f3.y_2<>();
        f3.a0_2 executor = o2_2.a;
        if (!(executor instanceof f3.z_2)) {
            executor = new f3.z_2<>(executor);
        }
        this.executorProvider = executor;
        final f3.a0_2 extractor = new d1_2(this.packManagerProvider, this.listenerProvider, this.settingsProvider, executor);
        this.extractorProvider = !(extractor instanceof f3.z_2) ? new f3.z_2<>(extractor) : extractor;
        // Same placeholder scheme as the listener: the task queue and others receive it before the
        // callback target is built.
        final f3.y_2 callbackDelegateHolder = new f3.y_2<>();
        this.callbackDelegate = callbackDelegateHolder;
        final f3.a0_2 taskQueue = new k0_2(this.packManagerProvider, this.listenerProvider, callbackDelegateHolder, this.settingsProvider);
        this.taskQueueProvider = !(taskQueue instanceof f3.z_2) ? new f3.z_2<>(taskQueue) : taskQueue;
        final f3.a0_2 sliceDownloader = new f2_2(this.packManagerProvider);
        this.sliceDownloaderProvider = !(sliceDownloader instanceof f3.z_2) ? new f3.z_2<>(sliceDownloader) : sliceDownloader;
        final f3.a0_2 cleaner = new r1_2(this.packManagerProvider);
        this.cleanerProvider = !(cleaner instanceof f3.z_2) ? new f3.z_2<>(cleaner) : cleaner;
        final f3.a0_2 splitInstaller = new u1_2(this.packManagerProvider, this.listenerProvider, this.extractorProvider, this.executorProvider, this.settingsProvider);
        this.splitInstallerProvider = !(splitInstaller instanceof f3.z_2) ? new f3.z_2<>(splitInstaller) : splitInstaller;
        f3.a0_2 stateStore = e3.c_2.a;
        if (!(stateStore instanceof f3.z_2)) {
            stateStore = new f3.z_2<>(stateStore);
        }
        this.stateStoreProvider = stateStore;
        final f3.a0_2 fileCleaner = new y1_2(this.packManagerProvider, this.listenerProvider, stateStore);
        this.fileCleanerProvider = !(fileCleaner instanceof f3.z_2) ? new f3.z_2<>(fileCleaner) : fileCleaner;
        final f3.a0_2 listenerBackedFactory = new d0_2(this.listenerProvider);
        final f3.a0_2 listenerBackedProvider = !(listenerBackedFactory instanceof f3.z_2) ? new f3.z_2<>(listenerBackedFactory) : listenerBackedFactory;
        final g1_2 extractorBackedFactory = new g1_2(this.extractorProvider, this.packManagerProvider, listenerBackedProvider);
        // The check is reversed here: the factory is used as is only when it already is an f3.z_2,
        // otherwise it is wrapped.
        final f3.a0_2 extractorBackedProvider = (Object) extractorBackedFactory instanceof f3.z_2 ? extractorBackedFactory : new f3.z_2<>(extractorBackedFactory);
        final f3.a0_2 manager = new n0_2(this.extractorProvider, this.listenerProvider, this.taskQueueProvider, this.sliceDownloaderProvider, this.cleanerProvider, this.splitInstallerProvider, this.fileCleanerProvider, extractorBackedProvider);
        this.managerProvider = !(manager instanceof f3.z_2) ? new f3.z_2<>(manager) : manager;
        final f3.a0_2 sync = g0_2.a;
        this.syncProvider = !(sync instanceof f3.z_2) ? new f3.z_2<>(sync) : sync;
        final br singletonFactory = t2_2.a;
        final f3.a0_2 singletonProvider = (Object) singletonFactory instanceof f3.z_2 ? singletonFactory : new f3.z_2<>(singletonFactory);
        f3.a0_2 callbackTarget = new u_2(this.contextProvider, this.extractorProvider, this.managerProvider, this.listenerProvider, this.settingsProvider, this.syncProvider, this.stateStoreProvider, this.executorProvider, singletonProvider);
        if (!(callbackTarget instanceof f3.z_2)) {
            callbackTarget = new f3.z_2<>(callbackTarget);
        }
        // The delegate was handed out before its target existed; it may be bound only once.
        final f3.y_2 callbackDelegateBinding = (f3.y_2) this.callbackDelegate;
        // Binding a placeholder twice would silently swap the target for earlier holders, so a
        // second bind throws.
        if (callbackDelegateBinding.c != null) {
            throw new IllegalStateException();
        }
        callbackDelegateBinding.c = callbackTarget;
        // Built only after the callback delegate is bound, so it and every later consumer see a
        // placeholder with a target.
        f3.a0_2 moduleManager = new l1_2(this.packNamesProvider, this.callbackDelegate, this.settingsProvider, this.contextProvider, this.packStateProvider, this.executorProvider);
        if (!(moduleManager instanceof f3.z_2)) {
            moduleManager = new f3.z_2<>(moduleManager);
        }
        this.moduleManagerProvider = moduleManager;
        f3.a0_2 listener = new q2_2(this.contextProvider, this.assetPackServiceProvider, moduleManager);
        if (!(listener instanceof f3.z_2)) {
            listener = new f3.z_2<>(listener);
        }
        // Closes the listener cycle: earlier consumers such as the extractor and task queue were
        // given this placeholder before its target existed.
        final f3.y_2 listenerBinding = (f3.y_2) this.listenerProvider;
        if (listenerBinding.c != null) {
            throw new IllegalStateException();
        }
        listenerBinding.c = listener;
        final h3.b_2 notificationFactory = new h3.b_2(this.contextProvider);
        final f3.a0_2 notification;
        if ((Object) notificationFactory instanceof f3.z_2) {
            notification = notificationFactory;
        } else {
            notification = new f3.z_2<>(notificationFactory);
        }
        this.notificationProvider = notification;
        f3.a0_2 assetPackExecutor = new k2_2(this.packManagerProvider, this.listenerProvider, this.callbackDelegate, notification, this.extractorProvider, this.settingsProvider, this.syncProvider, this.executorProvider);
        if (!(assetPackExecutor instanceof f3.z_2)) {
            assetPackExecutor = new f3.z_2<>(assetPackExecutor);
        }
        this.assetPackExecutorProvider = assetPackExecutor;
        // The result is not stored; only construction with the executor provider and context takes
        // place.
        new p2_2(assetPackExecutor, this.contextProvider);
    }
}
