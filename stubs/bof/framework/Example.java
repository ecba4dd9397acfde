// Stand-in for the framework that loads this module: the host's part, as one short example.
package bof.framework;

import bof.ext.sample9_1.Sample9_1_Module;
import bof.ext.sample9_1.upgrade.UpgradeTask_New;
import bof.repository.HibernateDAOModule;
import bof.util.DBType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Environment;

/**
 * Usage: upgrade | set NAME ALIAS CONTENT | get NAME | delete NAME. Settings come from
 * hibernate.properties, overridden by -D.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Properties settings = Environment.getProperties();
		HibernateDAOModule daoModule = new HibernateDAOModule(settings);
		try {
			Sample9_1_Module module = Sample9_1_Module.getInstance();
			module.setDaoModule(daoModule);
			module.activate();
			switch (args[0]) {
			case "upgrade":
				try (Connection conn = DriverManager.getConnection(settings.getProperty(AvailableSettings.URL), settings.getProperty(AvailableSettings.USER), settings.getProperty(AvailableSettings.PASS))) {
					System.out.println(new UpgradeTask_New().doUpgrade(conn, DBType.valueOf(settings.getProperty("bof.dbType"))));
				}
				break;
			case "set":
				module.setTestInfo(args[1], args[2], args[3]);
				break;
			case "get":
				System.out.println(module.getTestInfo(args[1]));
				break;
			case "delete":
				System.out.println(module.deleteTestInfo(args[1]));
				break;
			default:
				throw new IllegalArgumentException("Usage: upgrade | set NAME ALIAS CONTENT | get NAME | delete NAME");
			}
		} finally {
			daoModule.close();
		}
	}

}
