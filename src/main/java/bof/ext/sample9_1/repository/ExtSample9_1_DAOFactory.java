/*
 * Holds one A DAO and one B DAO, built when the class is first used and shared by every caller.
 */
package bof.ext.sample9_1.repository;

public class ExtSample9_1_DAOFactory {

	private static final ExtSample9_1_A_DAO extSample9_1_A_DAO = new ExtSample9_1_A_DAO();

	private static final ExtSample9_1_B_DAO extSample9_1_B_DAO = new ExtSample9_1_B_DAO();

	private ExtSample9_1_DAOFactory() {
	}

	public static ExtSample9_1_A_DAO getExtSample9_1_A_DAO() {
		return extSample9_1_A_DAO;
	}

	public static ExtSample9_1_B_DAO getExtSample9_1_B_DAO() {
		return extSample9_1_B_DAO;
	}

}
