// Stand-in for the host program's logging class, which no registry serves:
// it writes each message with its level to standard error, one line each.
package com.dell.oma.common;

public class OMALogging {

	private static final OMALogging instance = new OMALogging();

	public static OMALogging getInstance() {
		return instance;
	}

	public void write(int level, String message) {
		System.err.println("[" + level + "] " + message);
	}
}
