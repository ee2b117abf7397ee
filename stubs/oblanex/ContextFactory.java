// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the context factory, taken from the parent
// component.
package oblanex;

import android.content.Context;

import f3.Provider;

public final class ContextFactory implements Provider<Context> {
    public final ParentComponent parent;

    public ContextFactory(ParentComponent parent) {
        this.parent = parent;
    }
}
