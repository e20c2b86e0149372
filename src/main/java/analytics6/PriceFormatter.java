/*
 * Turns an integer count of hundredths into a plain decimal string, so 1250 gives "12.50" and -5
 * gives "-0.05"; null gives null.
 */
package analytics6;

import java.math.BigDecimal;

public class PriceFormatter {
	public static String priceString(final Integer price) {
		if (price == null) {
			return null;
		}
		return BigDecimal.valueOf(price).movePointLeft(2).toPlainString();
	}
}
