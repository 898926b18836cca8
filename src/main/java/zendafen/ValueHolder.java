/*
 * Abstract base that keeps one final text string set at construction.
 */
package zendafen;

public abstract class ValueHolder<T> {

    public final String text;


    public ValueHolder(String text){
        this.text = text;
    }
}
