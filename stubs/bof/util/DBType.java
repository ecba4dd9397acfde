// Stand-in for the framework that loads this module: only the database the example and tests use.
package bof.util;

public enum DBType {

	H2("VARCHAR(255)", "CLOB");

	private final String stringType;
	private final String asciiType;

	DBType(String stringType, String asciiType) {
		this.stringType = stringType;
		this.asciiType = asciiType;
	}

	public String getSQLType(ValueType valueType) {
		return valueType == ValueType.ASCII ? asciiType : stringType;
	}

}
