package rqgog;

/**
 * A function with no argument that gives a value.
 */
public interface qgooopo_2<R> {
    R invoke();
}
