/*
 * Runs the module's set, get and delete calls and the A DAO's lookups against a real database.
 * Results are checked through Hibernate and also with plain JDBC counts on the same tables. All
 * tests share one database, one JDBC connection and the single session the DAO module keeps open.
 * JUnit fixes no order among the tests, so each test works on record names of its own. Reads that
 * must reflect stored rows clear the session first, so entities come from the database and not
 * from the session's cache.
 */
package bof.ext.sample9_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bof.ext.sample9_1.repository.ExtSample9_1_A;
import bof.ext.sample9_1.repository.ExtSample9_1_A_DAO;
import bof.ext.sample9_1.repository.ExtSample9_1_DAOFactory;
import bof.ext.sample9_1.upgrade.UpgradeTask_New;
import bof.repository.HibernateDAOModule;
import bof.util.DBType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Joins the module as the example does, on an in-memory H2 database whose tables UpgradeTask_New
 * makes; the singleton and the factory's DAOs are set once for all tests.
 */
public class Sample9_1_ModuleTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, so the JDBC
	 * connection and Hibernate's connections, opened with the same URL, see the same tables.
	 */
	private static final String URL = "jdbc:h2:mem:sample9_1;DB_CLOSE_DELAY=-1";

	private static Connection conn;
	private static boolean firstUpgrade;
	private static HibernateDAOModule daoModule;
	private static Sample9_1_Module module;

	@BeforeClass
	public static void setUp() throws SQLException {
		conn = DriverManager.getConnection(URL, "sa", "");
		// The first upgrade's result is kept for one test to check, because any later run on the
		// same database sees the tables already there.
		firstUpgrade = new UpgradeTask_New().doUpgrade(conn, DBType.H2);
		Properties settings = new Properties();
		// The URL must match the one above so Hibernate opens the database the upgrade has just
		// filled.
		settings.setProperty("hibernate.connection.url", URL);
		daoModule = new HibernateDAOModule(settings);
		module = Sample9_1_Module.getInstance();
		module.setDaoModule(daoModule);
		module.activate();
	}

	@AfterClass
	public static void tearDown() throws SQLException {
		// The session and factory are closed before the JDBC connection; with DB_CLOSE_DELAY=-1
		// the data still outlives both until the JVM ends.
		daoModule.close();
		conn.close();
	}

	/**
	 * Binds one string parameter and returns the first column of the first row; it is meant for
	 * COUNT(*) queries, which always yield one row, so the unchecked rs.next() holds.
	 */
	private static int count(String sql, String value) throws SQLException {
		try (PreparedStatement stat = conn.prepareStatement(sql)) {
			stat.setString(1, value);
			try (ResultSet rs = stat.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	@Test
	public void upgradeMakesTablesOnceWithNameRequiredAndAliasOptional() throws SQLException {
		assertTrue(firstUpgrade);
		try (Statement stat = conn.createStatement()) {
			// A row with a name but no alias must be accepted, which shows that c_alias may be
			// null.
			stat.executeUpdate("INSERT INTO t_ext_sample9_1_a (c_id, c_name, c_content) VALUES ('u1', 'noAlias', 'c')");
			try {
				// Leaving out c_name must raise an SQLException from the NOT NULL column; the
				// empty catch is the passing path.
				stat.executeUpdate("INSERT INTO t_ext_sample9_1_a (c_id, c_alias, c_content) VALUES ('u2', 'a', 'c')");
				fail("a row with no name was accepted");
			} catch (SQLException e) {
			}
			// The probe row is removed so it can't clash with rows that other tests make through
			// the module.
			stat.executeUpdate("DELETE FROM t_ext_sample9_1_a WHERE c_id = 'u1'");
		}
		// A second upgrade on existing tables must report false rather than fail.
		assertFalse(new UpgradeTask_New().doUpgrade(conn, DBType.H2));
	}

	@Test
	public void setStoresNewNameWithOneCreateRowAndUpdatesKnownName() throws SQLException {
		ExtSample9_1_A_DAO daoA = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The child's detail holds a timestamp taken inside setTestInfo at second precision.
		// Formatting the time just before and just after the call brackets it. For example, before
		// 10:00:00.9 and after 10:00:01.1 accept either second, so a tick during the call doesn't
		// fail the test.
		String before = "Create: " + format.format(new Date());
		module.setTestInfo("setName", "Al", "hello");
		String after = "Create: " + format.format(new Date());
		// Clearing drops cached entities, so getByName reads the row and its children from the
		// database.
		daoModule.getSession().clear();
		ExtSample9_1_A esa = daoA.getByName("setName");
		assertEquals("hello", esa.getContent());
		assertEquals(1, esa.getListB().size());
		String detail = esa.getListB().get(0).getDetail();
		assertTrue(detail, Arrays.asList(before, after).contains(detail));

		// A second set on a known name must update that record in place and add no further create
		// row.
		module.setTestInfo("setName", "Al2", "changed");
		daoModule.getSession().clear();
		esa = daoA.getByName("setName");
		assertEquals("Al2", esa.getAlias());
		assertEquals("changed", esa.getContent());
		// Counted with JDBC so the check doesn't rest on the session's view of listB.
		assertEquals(1, count("SELECT COUNT(*) FROM t_ext_sample9_1_b WHERE c_aid = ?", esa.getId()));
	}

	@Test
	public void setRulesOnBlankAliasAndBlankName() {
		module.setTestInfo("blankAlias", " ", "c");
		// A blank alias is replaced by the name: looking up alias "blankAlias" finds the record
		// named "blankAlias".
		assertEquals("blankAlias", ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO().getByAlias("blankAlias").getName());
		try {
			// A name of only spaces counts as blank and must be rejected with exactly this
			// message.
			module.setTestInfo(" ", "a", "c");
			fail("a blank name was accepted");
		} catch (IllegalArgumentException e) {
			assertEquals("name can't be empty", e.getMessage());
		}
	}

	@Test
	public void getShowsRecordWithChildrenReadBackFromDatabase() {
		module.setTestInfo("getName", "G", "text");
		daoModule.getSession().clear();
		String info = module.getTestInfo("getName");
		// The expected text is the record line, a newline, then one line for the single child,
		// starting with 1; the time is matched by pattern since its value varies.
		assertTrue(info, info.matches("name=getName, alias=G, content=text\n1 -- Create: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// A missing name, and even null, give "<name> not found." instead of an exception.
		assertEquals("nobody not found.", module.getTestInfo("nobody"));
		assertEquals("null not found.", module.getTestInfo(null));
	}

	@Test
	public void deleteRemovesRecordAndChildren() throws SQLException {
		module.setTestInfo("delName", "D", "x");
		// The id is read before the delete so the JDBC counts below can look for both the parent
		// row and any child rows still pointing at it.
		String id = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO().getByName("delName").getId();
		daoModule.getSession().clear();
		assertTrue(module.deleteTestInfo("delName"));
		assertEquals(0, count("SELECT COUNT(*) FROM t_ext_sample9_1_a WHERE c_id = ?", id));
		assertEquals(0, count("SELECT COUNT(*) FROM t_ext_sample9_1_b WHERE c_aid = ?", id));
		// Deleting again, or with a blank name, returns false instead of throwing.
		assertFalse(module.deleteTestInfo("delName"));
		assertFalse(module.deleteTestInfo(" "));
	}

	@Test
	public void lookUpByNameAndAlias() {
		module.setTestInfo("lookName", "lookAlias", "x");
		ExtSample9_1_A_DAO daoA = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO();
		assertEquals("lookAlias", daoA.getByName("lookName").getAlias());
		assertEquals("lookName", daoA.getByAlias("lookAlias").getName());
		// Unknown names and aliases give null, not an exception.
		assertNull(daoA.getByName("noSuchName"));
		assertNull(daoA.getByAlias("noSuchAlias"));
	}

}
