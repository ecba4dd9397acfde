/*
 * Creates the two tables behind the A and B entities on the given connection, using SQL built for
 * the database type, each with c_id as primary key. Returns true once both statements run. Any
 * SQLException is logged with the package and target version and yields false. If the first table
 * fails, the second is not attempted.
 */
package bof.ext.sample9_1.upgrade;

import bof.repository.UpgradeHelper;
import bof.repository.UpgradeTask;
import bof.util.DBType;
import bof.util.ValueType;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class UpgradeTask_New extends UpgradeTask {

	private static final Logger log = Logger.getLogger(UpgradeTask_New.class);

	public UpgradeTask_New() {
	}

	@Override
	public boolean doUpgrade(Connection conn, DBType type) {
		Statement stat = null;
		try {
			stat = conn.createStatement();
			// Column, type and not-null arrays are parallel, so index 1 is c_name and index 3 is
			// c_content.
			String[] columnsA = { "c_id", "c_name", "c_alias", "c_content" };
			ValueType[] typesA = new ValueType[] { ValueType.STRING, ValueType.STRING, ValueType.STRING, ValueType.ASCII };
			// Unset entries default to false, so only the two flagged columns are not null.
			boolean[] notNullsA = new boolean[4];
			notNullsA[1] = true;
			notNullsA[3] = true;
			String sql = UpgradeHelper.getCreateSQL(type, "t_ext_sample9_1_a", columnsA, typesA, notNullsA, new String[] { "c_id" });
			log.debug(sql);
			stat.executeUpdate(sql);
			stat.close();
			// Nulled after each close so the finally block only closes a statement left open by an
			// exception.
			stat = null;
			stat = conn.createStatement();
			String[] columnsB = { "c_id", "c_detail", "c_aid" };
			ValueType[] typesB = new ValueType[] { ValueType.STRING, ValueType.ASCII, ValueType.STRING };
			// Only c_detail is not null; c_aid may be null.
			boolean[] notNullsB = new boolean[3];
			notNullsB[1] = true;
			sql = UpgradeHelper.getCreateSQL(type, "t_ext_sample9_1_b", columnsB, typesB, notNullsB, new String[] { "c_id" });
			log.debug(sql);
			stat.executeUpdate(sql);
			stat.close();
			stat = null;
		} catch (SQLException e) {
			log.error("Upgrade module '" + getClass().getPackage().getName() + "' to " + getNewVersion() + " fail.", e);
			return false;
		} finally {
			if (stat != null) {
				try {
					stat.close();
				} catch (SQLException e) {
				}
				stat = null;
			}
		}
		return true;
	}

	@Override
	public String getNewVersion() {
		// The version this task upgrades to, also used in the failure log.
		return "0.0.1";
	}

}
