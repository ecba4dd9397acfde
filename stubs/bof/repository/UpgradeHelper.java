// Stand-in for the framework that loads this module: only what the module calls.
package bof.repository;

import bof.util.DBType;
import bof.util.ValueType;

public class UpgradeHelper {

	private UpgradeHelper() {
	}

	/**
	 * The CREATE TABLE statement for the database type; columns, types and notNulls are parallel.
	 */
	public static String getCreateSQL(DBType type, String table, String[] columns, ValueType[] types, boolean[] notNulls, String[] primaryKeys) {
		StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
		for (int i = 0; i < columns.length; i++) {
			sql.append(columns[i]).append(' ').append(type.getSQLType(types[i]));
			if (notNulls[i])
				sql.append(" NOT NULL");
			sql.append(", ");
		}
		return sql.append("PRIMARY KEY (").append(String.join(", ", primaryKeys)).append("))").toString();
	}

}
