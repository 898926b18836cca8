package gogpqgo;

/**
 * A value made on first use (AppRepository's api): getValue() makes it once and keeps it.
 */
public interface gqoopp_2<T> {
    T getValue();
}
