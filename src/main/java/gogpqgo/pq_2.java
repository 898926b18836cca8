package gogpqgo;

import rqgog.qgooopo_2;

/**
 * Makes a value that is made on first use, by the given function, once.
 */
public final class pq_2 {

    public static <T> gqoopp_2<T> qgooopo(final qgooopo_2<? extends T> initializer) {
        return new gqoopp_2<T>() {
            private boolean made;
            private T value;

            @Override
            public synchronized T getValue() {
                if (!made) {
                    value = initializer.invoke();
                    made = true;
                }
                return value;
            }
        };
    }
}
