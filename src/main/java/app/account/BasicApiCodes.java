/*
 * Holds three string constants whose values are API followed by three digits.
 */
package app.account;

public interface BasicApiCodes {
    
	final static String CODE_BASIC_000 = "API000";
    final static String CODE_BASIC_001 = "API001";
    final static String CODE_BASIC_002 = "API002";
    
}
