/*
 * Builds the provider graph for the asset pack machinery from a parent component, one factory at a
 * time, each receiving the providers of what it depends on. A provider must exist before any
 * factory that takes it, which fixes the order of the statements. Two placeholders, the listener
 * and callback delegates, are created empty, passed to factories, and bound only once their real
 * targets are built. This closes the cycle in which the listener needs the module manager, the
 * module manager needs the callback target, and the callback target needs the listener. The
 * finished providers are kept in fields; a few intermediate ones exist only as locals.
 */
package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import oblanex.*;
import ads2.SingletonFactory;
import ads2.PackStateFactory;

/**
 * Each field holds the provider finally chosen for one part, after any wrapping, so later
 * factories and callers share that same provider object.
 */
public final class AssetPackComponent {
    public f3.Provider<Context> contextProvider;
    public f3.Provider<PackState> packStateProvider;
    public f3.Provider<PackManager> packManagerProvider;
    public f3.Provider<PackSettings> settingsProvider;
    public f3.Provider<AssetPackServiceClient> assetPackServiceProvider;
    public f3.Provider<String> packNamesProvider;
    public f3.Provider<PackListener> listenerProvider;
    public f3.Provider<Executor> executorProvider;
    public f3.Provider<PackExtractor> extractorProvider;
    public f3.Provider<CallbackTarget> callbackDelegate;
    public f3.Provider<TaskQueue> taskQueueProvider;
    public f3.Provider<SliceDownloader> sliceDownloaderProvider;
    public f3.Provider<PackCleaner> cleanerProvider;
    public f3.Provider<SplitInstaller> splitInstallerProvider;
    public f3.Provider<e3.StateStore> stateStoreProvider;
    public f3.Provider<FileCleaner> fileCleanerProvider;
    public f3.Provider<AssetPackManager> managerProvider;
    public f3.Provider<PackSync> syncProvider;
    public f3.Provider<ModuleManager> moduleManagerProvider;
    public f3.Provider<h3.NotificationHelper> notificationProvider;
    public f3.Provider<AssetPackExecutor> assetPackExecutorProvider;
    
    /**
     * Kept so the component can reach the parent it was built from; the context factory also draws
     * on it.
     */
    public final ParentComponent parent;
    
    public AssetPackComponent(final ParentComponent parent) {
        this.parent = parent;
        // The context comes from the parent; almost every other provider that needs a Context gets
        // it through this factory.
        final ContextFactory contextFactory = new ContextFactory(parent);
        this.contextProvider = contextFactory;
        // Pack state is built from the context factory directly; the field copy is what later
        // factories such as PackManagerFactory receive.
        f3.Provider packState = new PackStateFactory(contextFactory);
        // Every provider is wrapped in f3.ScopedProvider unless it already is one, so it is never wrapped
        // twice; the same check recurs for each provider below.
        if (!(packState instanceof f3.ScopedProvider)) {
            packState = new f3.ScopedProvider<>(packState);
        }
        this.packStateProvider = packState;
        final f3.Provider packManager = new PackManagerFactory(this.contextProvider, packState);
        this.packManagerProvider = !(packManager instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(packManager) : packManager;
        // Factories with no inputs are shared INSTANCE singletons rather than new objects, yet
        // they still pass through the same wrapping check.
        f3.Provider settings = PackSettingsFactory.INSTANCE;
        if (!(settings instanceof f3.ScopedProvider)) {
            settings = new f3.ScopedProvider<>(settings);
        }
        this.settingsProvider = settings;
        final f3.Provider assetPackService = new AssetPackServiceClientFactory(this.contextProvider, settings);
        this.assetPackServiceProvider = !(assetPackService instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(assetPackService) : assetPackService;
        final f3.Provider packNames = new PackNamesFactory(this.contextProvider);
        this.packNamesProvider = !(packNames instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(packNames) : packNames;
        // Empty placeholder for the listener: the extractor, task queue, split installer, file
        // cleaner, listener-backed factory and callback target all receive it before its real
        // target is set further down.
        this.listenerProvider = new f3.DelegateProvider<>();
        f3.Provider executor = ExecutorFactory.INSTANCE;
        if (!(executor instanceof f3.ScopedProvider)) {
            executor = new f3.ScopedProvider<>(executor);
        }
        this.executorProvider = executor;
        final f3.Provider extractor = new PackExtractorFactory(this.packManagerProvider, this.listenerProvider, this.settingsProvider, executor);
        this.extractorProvider = !(extractor instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(extractor) : extractor;
        // Second placeholder, for the callback target, which itself depends on the task queue's
        // inputs; the task queue and later the module manager and executor receive this holder,
        // not the target.
        final f3.DelegateProvider callbackDelegateHolder = new f3.DelegateProvider<>();
        this.callbackDelegate = callbackDelegateHolder;
        final f3.Provider taskQueue = new TaskQueueFactory(this.packManagerProvider, this.listenerProvider, callbackDelegateHolder, this.settingsProvider);
        this.taskQueueProvider = !(taskQueue instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(taskQueue) : taskQueue;
        final f3.Provider sliceDownloader = new SliceDownloaderFactory(this.packManagerProvider);
        this.sliceDownloaderProvider = !(sliceDownloader instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(sliceDownloader) : sliceDownloader;
        final f3.Provider cleaner = new PackCleanerFactory(this.packManagerProvider);
        this.cleanerProvider = !(cleaner instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(cleaner) : cleaner;
        final f3.Provider splitInstaller = new SplitInstallerFactory(this.packManagerProvider, this.listenerProvider, this.extractorProvider, this.executorProvider, this.settingsProvider);
        this.splitInstallerProvider = !(splitInstaller instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(splitInstaller) : splitInstaller;
        f3.Provider stateStore = e3.StateStoreFactory.INSTANCE;
        if (!(stateStore instanceof f3.ScopedProvider)) {
            stateStore = new f3.ScopedProvider<>(stateStore);
        }
        this.stateStoreProvider = stateStore;
        final f3.Provider fileCleaner = new FileCleanerFactory(this.packManagerProvider, this.listenerProvider, stateStore);
        this.fileCleanerProvider = !(fileCleaner instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(fileCleaner) : fileCleaner;
        // The listener-backed provider is kept only in a local and reaches the rest of the graph
        // solely through ExtractorBackedFactory.
        final f3.Provider listenerBackedFactory = new ListenerBackedFactory(this.listenerProvider);
        final f3.Provider listenerBackedProvider = !(listenerBackedFactory instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(listenerBackedFactory) : listenerBackedFactory;
        final ExtractorBackedFactory extractorBackedFactory = new ExtractorBackedFactory(this.extractorProvider, this.packManagerProvider, listenerBackedProvider);
        // The check is reversed here: the factory is used as is only when it already is an f3.ScopedProvider,
        // otherwise it is wrapped.
        final f3.Provider extractorBackedProvider = (Object) extractorBackedFactory instanceof f3.ScopedProvider ? extractorBackedFactory : new f3.ScopedProvider<>(extractorBackedFactory);
        // The manager factory gathers the extractor, listener, task queue, slice downloader,
        // cleaner, split installer, file cleaner and extractor-backed providers, so every one of
        // them must already be assigned here.
        final f3.Provider manager = new AssetPackManagerFactory(this.extractorProvider, this.listenerProvider, this.taskQueueProvider, this.sliceDownloaderProvider, this.cleanerProvider, this.splitInstallerProvider, this.fileCleanerProvider, extractorBackedProvider);
        this.managerProvider = !(manager instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(manager) : manager;
        final f3.Provider sync = PackSyncFactory.INSTANCE;
        this.syncProvider = !(sync instanceof f3.ScopedProvider) ? new f3.ScopedProvider<>(sync) : sync;
        final SingletonFactory singletonFactory = SingletonFactoryHolder.INSTANCE;
        final f3.Provider singletonProvider = (Object) singletonFactory instanceof f3.ScopedProvider ? singletonFactory : new f3.ScopedProvider<>(singletonFactory);
        // The callback target takes nine providers, including the listener placeholder, which is
        // still unbound at this point; the factory only holds the placeholder object.
        f3.Provider callbackTarget = new CallbackTargetFactory(this.contextProvider, this.extractorProvider, this.managerProvider, this.listenerProvider, this.settingsProvider, this.syncProvider, this.stateStoreProvider, this.executorProvider, singletonProvider);
        if (!(callbackTarget instanceof f3.ScopedProvider)) {
            callbackTarget = new f3.ScopedProvider<>(callbackTarget);
        }
        // The delegate was handed out before its target existed; it may be bound only once.
        final f3.DelegateProvider callbackDelegateBinding = (f3.DelegateProvider) this.callbackDelegate;
        if (callbackDelegateBinding.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on the callback holder refers to this target, which is what the module manager
        // built next depends on.
        callbackDelegateBinding.delegate = callbackTarget;
        // The module manager is the first factory created after the callback delegate is bound.
        f3.Provider moduleManager = new ModuleManagerFactory(this.packNamesProvider, this.callbackDelegate, this.settingsProvider, this.contextProvider, this.packStateProvider, this.executorProvider);
        if (!(moduleManager instanceof f3.ScopedProvider)) {
            moduleManager = new f3.ScopedProvider<>(moduleManager);
        }
        this.moduleManagerProvider = moduleManager;
        // This listener is the real target of the listener placeholder; it needs the module
        // manager, whose chain leads back through the callback target to the listener placeholder,
        // so it can only be built at this point.
        f3.Provider listener = new PackListenerFactory(this.contextProvider, this.assetPackServiceProvider, moduleManager);
        if (!(listener instanceof f3.ScopedProvider)) {
            listener = new f3.ScopedProvider<>(listener);
        }
        // The same one-time binding rule as for the callback delegate: a second binding attempt
        // throws IllegalStateException instead of replacing the target.
        final f3.DelegateProvider listenerBinding = (f3.DelegateProvider) this.listenerProvider;
        if (listenerBinding.delegate != null) {
            throw new IllegalStateException();
        }
        listenerBinding.delegate = listener;
        final h3.NotificationHelperFactory notificationFactory = new h3.NotificationHelperFactory(this.contextProvider);
        final f3.Provider notification;
        if ((Object) notificationFactory instanceof f3.ScopedProvider) {
            notification = notificationFactory;
        } else {
            notification = new f3.ScopedProvider<>(notificationFactory);
        }
        this.notificationProvider = notification;
        // Built last because it takes both bound placeholders together with the notification,
        // extractor, settings, sync and executor providers.
        f3.Provider assetPackExecutor = new AssetPackExecutorFactory(this.packManagerProvider, this.listenerProvider, this.callbackDelegate, notification, this.extractorProvider, this.settingsProvider, this.syncProvider, this.executorProvider);
        if (!(assetPackExecutor instanceof f3.ScopedProvider)) {
            assetPackExecutor = new f3.ScopedProvider<>(assetPackExecutor);
        }
        this.assetPackExecutorProvider = assetPackExecutor;
        // The object built from the executor and context providers is not stored in any field of
        // this component.
        new p2_2(assetPackExecutor, this.contextProvider);
    }
}
