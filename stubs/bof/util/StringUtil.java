// Stand-in for the framework that loads this module: only what the module calls.
package bof.util;

public class StringUtil {

	private StringUtil() {
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

}
