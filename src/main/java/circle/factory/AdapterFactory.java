/*
 * Creates a ThreadBindingImpl tied to whichever thread calls createAdapter.
 */
package circle.factory;

public final class AdapterFactory {

    public static final ThreadBinding createAdapter() {
        return new ThreadBindingImpl(Thread.currentThread());
    }
}
