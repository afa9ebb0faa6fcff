package security.web;

public class StringUtil {

	/**
	 * Trims leading and trailing white space, taking null as an empty string.
	 * @param str - string to be trimmed, may be null
	 * @return - the trimmed string, or "" for null
	 */
	public static String trim(String str) {
		// trim() removes only characters up to U+0020, not other Unicode spaces.
		return str == null ? "" : str.trim();
	}

}
