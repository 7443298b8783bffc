/*
 * Declares one operation that reduces a list of Summary values into one Summary.
 */
package app.account;

import java.util.List;

/***
 * 聚合
 *
 */
public interface Aggregator {
	Summary aggregate(List<Summary> stepData);
}
