// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 3 dependencies.
package oblanex;

import f3.Provider;

public final class FileCleanerFactory implements Provider<FileCleaner> {
    public final Provider<?> a, b, c;

    public FileCleanerFactory(Provider<?> a, Provider<?> b, Provider<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
