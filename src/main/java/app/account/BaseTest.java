/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.account;

public abstract class BaseTest {
}
