package app.account;

/**
 * Defines access of a value instance.
 */
public interface ValueHolder<T> {
	
	public T getValue();
	
	public void setValue(T value);
	
	public void clearValue();
	
}
