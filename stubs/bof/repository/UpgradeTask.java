// Stand-in for the framework that loads this module: only what the module calls.
package bof.repository;

import bof.util.DBType;

import java.sql.Connection;

public abstract class UpgradeTask {

	public abstract boolean doUpgrade(Connection conn, DBType type);

	public abstract String getNewVersion();

}
