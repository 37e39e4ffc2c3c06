package lanbero.std;

public class WArrays {
	/**
	 * Joins the items, each separated from the next by the separator.
	 */
	public static String join(String[] items, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(items[i]);
		}
		return sb.toString();
	}
}
