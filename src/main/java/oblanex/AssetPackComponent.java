package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import oblanex.*;
import ads2.br;
import ads2.v8;

public final class AssetPackComponent {
    public f3.Provider<Context> contextProvider;
    public f3.Provider<v1_2> packStateProvider;
    public f3.Provider<w_2> packManagerProvider;
    public f3.Provider<p0_2> settingsProvider;
    public f3.Provider<o> assetPackServiceProvider;
    public f3.Provider<String> packNamesProvider;
    public f3.Provider<u2_2> listenerProvider;
    public f3.Provider<Executor> executorProvider;
    public f3.Provider<c1_2> extractorProvider;
    public f3.Provider<t_2> callbackDelegate;
    public f3.Provider<j0_2> taskQueueProvider;
    public f3.Provider<e2_2> sliceDownloaderProvider;
    public f3.Provider<q1_2> cleanerProvider;
    public f3.Provider<t1_2> splitInstallerProvider;
    public f3.Provider<e3.StateStore> stateStoreProvider;
    public f3.Provider<x1_2> fileCleanerProvider;
    public f3.Provider<m0_2> managerProvider;
    public f3.Provider<f0_2> syncProvider;
    public f3.Provider<k1_2> moduleManagerProvider;
    public f3.Provider<h3.NotificationHelper> notificationProvider;
    public f3.Provider<j2_2> assetPackExecutorProvider;
    
    public final n2_2 parent;
    
    /**
     * Builds the whole dependency graph in one pass; each provider must exist before anything that
     * takes it as an argument, so the order of these steps matters.
     */
    public AssetPackComponent(final n2_2 parent) {
        this.parent = parent;
        final r2_2 contextFactory = new r2_2(parent);
        this.contextProvider = contextFactory;
        f3.Provider packState = new v8(contextFactory);
        // Every provider is wrapped in f3.ScopedProvider unless it already is one, so it is never wrapped
        // twice; the same check recurs for each provider below.
        if (!(packState instanceof f3.ScopedProvider)) {
            packState = new f3.ScopedProvider<>(packState);
        }
        this.packStateProvider = packState;
        final f3.Provider packManager = new x_2(this.contextProvider, packState);
        this.packManagerProvider = !(packManager instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(packManager) : packManager;
        f3.Provider settings = q0_2.a;
        if (!(settings instanceof f3.ScopedProvider)) {
            settings = new f3.ScopedProvider<>(settings);
        }
        this.settingsProvider = settings;
        final f3.Provider assetPackService = new p_2(this.contextProvider, settings);
        this.assetPackServiceProvider = !(assetPackService instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(assetPackService) : assetPackService;
        final f3.Provider packNames = new s2_2(this.contextProvider);
        this.packNamesProvider = !(packNames instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(packNames) : packNames;
        // Placeholder handed to consumers now and bound near the end, because its real target
        // needs the module manager, which itself depends on these consumers.
        this.listenerProvider = new f3.DelegateProvider<>();
        f3.Provider executor = o2_2.a;
        if (!(executor instanceof f3.ScopedProvider)) {
            executor = new f3.ScopedProvider<>(executor);
        }
        this.executorProvider = executor;
        final f3.Provider extractor = new d1_2(this.packManagerProvider, this.listenerProvider, this.settingsProvider, executor);
        this.extractorProvider = !(extractor instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(extractor) : extractor;
        // Same placeholder scheme as the listener: the task queue and others receive it before the
        // callback target is built.
        final f3.DelegateProvider callbackDelegateHolder = new f3.DelegateProvider<>();
        this.callbackDelegate = callbackDelegateHolder;
        final f3.Provider taskQueue = new k0_2(this.packManagerProvider, this.listenerProvider, callbackDelegateHolder, this.settingsProvider);
        this.taskQueueProvider = !(taskQueue instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(taskQueue) : taskQueue;
        final f3.Provider sliceDownloader = new f2_2(this.packManagerProvider);
        this.sliceDownloaderProvider = !(sliceDownloader instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(sliceDownloader) : sliceDownloader;
        final f3.Provider cleaner = new r1_2(this.packManagerProvider);
        this.cleanerProvider = !(cleaner instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(cleaner) : cleaner;
        final f3.Provider splitInstaller = new u1_2(this.packManagerProvider, this.listenerProvider, this.extractorProvider, this.executorProvider, this.settingsProvider);
        this.splitInstallerProvider = !(splitInstaller instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(splitInstaller) : splitInstaller;
        f3.Provider stateStore = e3.StateStoreFactory.a;
        if (!(stateStore instanceof f3.ScopedProvider)) {
            stateStore = new f3.ScopedProvider<>(stateStore);
        }
        this.stateStoreProvider = stateStore;
        final f3.Provider fileCleaner = new y1_2(this.packManagerProvider, this.listenerProvider, stateStore);
        this.fileCleanerProvider = !(fileCleaner instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(fileCleaner) : fileCleaner;
        final f3.Provider listenerBackedFactory = new d0_2(this.listenerProvider);
        final f3.Provider listenerBackedProvider = !(listenerBackedFactory instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(listenerBackedFactory) : listenerBackedFactory;
        final g1_2 extractorBackedFactory = new g1_2(this.extractorProvider, this.packManagerProvider, listenerBackedProvider);
        // The check is reversed here: the factory is used as is only when it already is an f3.ScopedProvider,
        // otherwise it is wrapped.
        final f3.Provider extractorBackedProvider = (Object) extractorBackedFactory instanceof f3.ScopedProvider ? extractorBackedFactory : new f3.ScopedProvider<>(extractorBackedFactory);
        final f3.Provider manager = new n0_2(this.extractorProvider, this.listenerProvider, this.taskQueueProvider, this.sliceDownloaderProvider, this.cleanerProvider, this.splitInstallerProvider, this.fileCleanerProvider, extractorBackedProvider);
        this.managerProvider = !(manager instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(manager) : manager;
        final f3.Provider sync = g0_2.a;
        this.syncProvider = !(sync instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(sync) : sync;
        final br singletonFactory = t2_2.a;
        final f3.Provider singletonProvider = (Object) singletonFactory instanceof f3.ScopedProvider ? singletonFactory : new f3.ScopedProvider<>(singletonFactory);
        f3.Provider callbackTarget = new u_2(this.contextProvider, this.extractorProvider, this.managerProvider, this.listenerProvider, this.settingsProvider, this.syncProvider, this.stateStoreProvider, this.executorProvider, singletonProvider);
        if (!(callbackTarget instanceof f3.ScopedProvider)) {
            callbackTarget = new f3.ScopedProvider<>(callbackTarget);
        }
        // The delegate was handed out before its target existed; it may be bound only once.
        final f3.DelegateProvider callbackDelegateBinding = (f3.DelegateProvider) this.callbackDelegate;
        // Binding a placeholder twice would silently swap the target for earlier holders, so a
        // second bind throws.
        if (callbackDelegateBinding.c != null) {
            throw new IllegalStateException();
        }
        callbackDelegateBinding.c = callbackTarget;
        // Built only after the callback delegate is bound, so it and every later consumer see a
        // placeholder with a target.
        f3.Provider moduleManager = new l1_2(this.packNamesProvider, this.callbackDelegate, this.settingsProvider, this.contextProvider, this.packStateProvider, this.executorProvider);
        if (!(moduleManager instanceof f3.ScopedProvider)) {
            moduleManager = new f3.ScopedProvider<>(moduleManager);
        }
        this.moduleManagerProvider = moduleManager;
        f3.Provider listener = new q2_2(this.contextProvider, this.assetPackServiceProvider, moduleManager);
        if (!(listener instanceof f3.ScopedProvider)) {
            listener = new f3.ScopedProvider<>(listener);
        }
        // Closes the listener cycle: earlier consumers such as the extractor and task queue were
        // given this placeholder before its target existed.
        final f3.DelegateProvider listenerBinding = (f3.DelegateProvider) this.listenerProvider;
        if (listenerBinding.c != null) {
            throw new IllegalStateException();
        }
        listenerBinding.c = listener;
        final h3.NotificationHelperFactory notificationFactory = new h3.NotificationHelperFactory(this.contextProvider);
        final f3.Provider notification;
        if ((Object) notificationFactory instanceof f3.ScopedProvider) {
            notification = notificationFactory;
        } else {
            notification = new f3.ScopedProvider<>(notificationFactory);
        }
        this.notificationProvider = notification;
        f3.Provider assetPackExecutor = new k2_2(this.packManagerProvider, this.listenerProvider, this.callbackDelegate, notification, this.extractorProvider, this.settingsProvider, this.syncProvider, this.executorProvider);
        if (!(assetPackExecutor instanceof f3.ScopedProvider)) {
            assetPackExecutor = new f3.ScopedProvider<>(assetPackExecutor);
        }
        this.assetPackExecutorProvider = assetPackExecutor;
        // The result is not stored; only construction with the executor provider and context takes
        // place.
        new p2_2(assetPackExecutor, this.contextProvider);
    }
}
