// Stand-in for the framework that loads this module: only the values the module uses.
package bof.util;

public enum ValueType {

	/** A short string. */
	STRING,
	/** A long text. */
	ASCII

}
