// Stand-in for the framework that loads this module: only what the module calls.
package bof.util;

import java.util.UUID;

public class UUIDGenerator {

	private UUIDGenerator() {
	}

	public static String generate() {
		return UUID.randomUUID().toString();
	}

}
