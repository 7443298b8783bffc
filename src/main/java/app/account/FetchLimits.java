/*
 * Declares two integer getters, a retry limit and a timeout, that implementations supply.
 */
package app.account;

public interface FetchLimits {
    public int getMaxRetries();
    public int getTimeout();
}
